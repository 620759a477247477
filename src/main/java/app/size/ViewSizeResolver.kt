/*
 * Works out how large a View can draw, suspending until layout provides a usable size. computeSize
 * checks each axis against the layout params first and the view's measured size second, optionally
 * subtracting padding. It returns null if either axis has no positive value. size returns at once
 * when computeSize succeeds. Otherwise it registers a pre-draw listener that retries on each frame
 * and resumes the coroutine with the first non-null result. The listener is removed on success or
 * cancellation.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.Dimension
import coil.size.Dimension.Pixels
import coil.size.Dimension.Undefined
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver(
    @JvmField val view: View,
    @JvmField val includePadding: Boolean,
) : SizeResolver {

    private fun computeSize(): Size2? {
        // Missing layout params count as MATCH_PARENT, which is -1, so that axis falls through to
        // the view's measured width.
        val layoutWidth = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val insetWidth = view.width
        val horizontalPadding = if (includePadding) view.paddingLeft + view.paddingRight else 0

        val width: Dimension? = when {
            // WRAP_CONTENT gives Undefined. Layout width 400 with 16 padding on each side and
            // includePadding true gives Pixels(368). MATCH_PARENT on a measured width of 1080
            // gives Pixels(1048). A view not yet laid out, with width 0, gives null.
            layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT -> Undefined
            layoutWidth - horizontalPadding > 0 -> Pixels(layoutWidth - horizontalPadding)
            insetWidth - horizontalPadding > 0 -> Pixels(insetWidth - horizontalPadding)
            else -> null
        }

        val layoutHeight = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val insetHeight = view.height
        val verticalPadding = if (includePadding) view.paddingTop + view.paddingBottom else 0

        val height: Dimension? = when {
            layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT -> Undefined
            layoutHeight - verticalPadding > 0 -> Pixels(layoutHeight - verticalPadding)
            insetHeight - verticalPadding > 0 -> Pixels(insetHeight - verticalPadding)
            else -> null
        }

        // A null on either axis makes the whole result null, which size treats as not ready yet.
        return if (width == null || height == null) null else Size2(width, height)
    }

    override suspend fun size(): Size2 {
        return computeSize() ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                // Returning true lets every frame draw, whether or not a size was found.
                override fun onPreDraw(): Boolean {
                    val size = computeSize()
                    if (size != null) {
                        // The listener is removed before resuming, so later frames cannot resume
                        // the same continuation again.
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        continuation.resume(size)
                    }
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(listener)
            // On cancellation the listener is removed, so it stops running on each frame once
            // nobody is waiting.
            continuation.invokeOnCancellation { view.viewTreeObserver.removeOnPreDrawListener(listener) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
            (other is ViewSizeResolver &&
                view == other.view &&
                includePadding == other.includePadding)
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + includePadding.hashCode()
        return result
    }
}
