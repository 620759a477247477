package app.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import networking.Providers
import okhttp3.Request
import retrofit2.Response

/**
 * Safe calls: a Retrofit call becomes NetworkResult (Success with the body, Failure with the
 * HTTP error or the exception's message), and remote images are downloaded as Bitmaps.
 */
object ApiCalls {

    private val imageClient by lazy { Providers.createClient(60) }

    /** Runs [call] and maps its response; nothing but cancellation is thrown. */
    suspend fun <T> runSuspend(call: suspend () -> Response<T>): NetworkResult<T> = try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            NetworkResult.Success(body)
        } else {
            NetworkResult.Failure("HTTP ${response.code()} ${response.message()}")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResult.Failure(e.message.toString())
    }

    /**
     * Downloads [url] and decodes it: Success with the Bitmap, or Failure. Runs on the IO
     * dispatcher.
     */
    suspend fun loadBitmap(url: String): NetworkResult<Bitmap> = withContext(Dispatchers.IO) {
        try {
            imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes()
                if (!response.isSuccessful || bytes == null) {
                    NetworkResult.Failure("HTTP ${response.code} for $url")
                } else {
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap == null) NetworkResult.Failure("not an image: $url")
                    else NetworkResult.Success(bitmap)
                }
            }
        } catch (e: Exception) {
            NetworkResult.Failure(e.message.toString())
        }
    }
}

/** Calls onSuccess with the value, or onError with the failure message. */
inline fun <T> NetworkResult<T>.collect(onSuccess: (T) -> Unit, onError: (String) -> Unit) {
    when (this) {
        is NetworkResult.Success -> onSuccess(value)
        is NetworkResult.Failure -> onError(message)
    }
}
