package app.network

/**
 * The result of a network call or a storage step: Success with its value, or Failure with a
 * message. app.result.Result/Success/Failure, ApiResult/ApiSuccess/ApiFailure and
 * imagesave.ImageSave* are other names of these same classes.
 */
sealed class NetworkResult<out T> {

    data class Success<out T>(val value: T) : NetworkResult<T>() {
        /** The same value; some callers read it as data. */
        val data: T get() = value
    }

    data class Failure(val message: String) : NetworkResult<Nothing>()
}

typealias ApiResult<T> = NetworkResult<T>
typealias ApiSuccess<T> = NetworkResult.Success<T>
typealias ApiFailure = NetworkResult.Failure
