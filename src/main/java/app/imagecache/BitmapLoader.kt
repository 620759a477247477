/*
 * Loads a drawable, with concurrency bounded by a shared semaphore, and runs the blocking fetch so
 * it can be interrupted.
 */
package app.imagecache

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class BitmapLoader(
    private val session: CacheSessionBase,
    private val options: n5.l_2,
    private val limiter: Semaphore,
    private val limit: Int,
) : BitmapSource {

    override suspend fun loadDrawable(): DrawableResult {
        // The permit is released in finally, so a failure or cancellation never keeps it held.
        limiter.acquire()
        return try {
            runInterruptible(EmptyCoroutineContext) { fetchDrawable() }
        } finally {
            limiter.release()
        }
    }

    companion object
}
