/*
 * Supplies the current time in epoch milliseconds, preferring TrueTime's network time and falling
 * back to the device clock.
 */
package app.truetime

import android.util.Log
import com.instacart.library.truetime.TrueTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TrueTimeClock(
    private val dispatcher: CoroutineDispatcher,
) : TimeSource {

    override suspend fun fetchTime(): Long {
        // Initialization runs lazily on the injected dispatcher, and its failures are only logged,
        // so the fallback below still applies.
        if (!TrueTime.isInitialized()) {
            try {
                withContext(dispatcher) {
                    TrueTime.build().initialize()
                }
            } catch (exception: Exception) {
                Log.e("TrueTimeImpl", exception.message.toString())
            }
        }

        return try {
            TrueTime.now().time
        } catch (exception: Exception) {
            Log.e("TrueTimeImpl", exception.message.toString())
            // If TrueTime is uninitialized or fails, the device wall clock is returned.
            System.currentTimeMillis()
        }
    }
}
