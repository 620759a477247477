/*
 * Feeds each bitmap pair from the controller's channel to ImageStateCollector, cancelling
 * unfinished handling when a newer pair arrives.
 */
package bitmap

import android.graphics.Bitmap
import kotlinx.coroutines.flow.collectLatest

suspend fun collectPaths(controller: DrawingController, flow: Function3<*, *, *, *>) {
    controller.pathFlow.collectLatest(ImageStateCollector(controller, null, flow) as suspend (Pair<Bitmap, Bitmap>) -> Unit)
}
