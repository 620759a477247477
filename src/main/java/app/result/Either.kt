package app.result

/**
 * Outcome of a generation or upscale: EitherSuccess with the value, EitherFailure with a known
 * reason (app.error.ErrorReason), or EitherError with a message. Data classes, so callers may
 * compare with equals (e.g. == EitherFailure(TimeoutReached)).
 */
sealed class Either<out E, out T>

data class EitherSuccess<out T>(val value: T) : Either<Nothing, T>()

data class EitherFailure<out E>(val reason: E) : Either<E, Nothing>()

data class EitherError(val message: String) : Either<Nothing, Nothing>()

/**
 * Calls exactly one of the three handlers, by case.
 */
inline fun <E, T> Either<E, T>.handle(
    onSuccess: (T) -> Unit,
    onReason: (E) -> Unit,
    onError: (String) -> Unit,
) {
    when (this) {
        is EitherSuccess -> onSuccess(value)
        is EitherFailure -> onReason(reason)
        is EitherError -> onError(message)
    }
}
