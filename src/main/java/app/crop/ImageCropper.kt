/*
 * Shows an image fitted into its box under a crop frame that is kept as fractions of the image, so
 * the frame does not depend on screen size. fittedImageRect and frameOnScreen turn those fractions
 * into screen pixels for drawing and for hit-testing corners. Drags are turned back into fractions
 * and applied by moveCrop. When the caller sets cropNow, cropBitmap applies the same fractions to
 * the image's pixels.
 */
package app.crop

import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/** The part of the image that is kept, in fractions (0..1) of the image's width and height. */
private val DefaultCrop = Rect(0.1f, 0.1f, 0.9f, 0.9f)
/**
 * Smallest frame width or height, as a fraction of the image; corner drags that would go below it
 * are clamped.
 */
private const val MinCropFraction = 0.1f

/** Where [image] lands inside a box of [box] pixels with ContentScale.Fit, centred. */
internal fun fittedImageRect(image: ImageBitmap, box: IntSize): Rect {
    // Before the box is measured there is nowhere to draw; the empty rect makes the drag handler
    // skip drags.
    if (box.width == 0 || box.height == 0) return Rect.Zero
    // The smaller ratio makes the whole image fit: a 2000x1000 image in a 1000x1000 box gets
    // min(0.5, 1.0) = 0.5, so it is drawn 1000x500 with top = 250.
    val scale = min(box.width / image.width.toFloat(), box.height / image.height.toFloat())
    val w = image.width * scale
    val h = image.height * scale
    val left = (box.width - w) / 2f
    val top = (box.height - h) / 2f
    return Rect(left, top, left + w, top + h)
}

/** Cuts the fractional [crop] out of [source]; at least one pixel each way. */
fun cropBitmap(source: Bitmap, crop: Rect): Bitmap {
    // With DefaultCrop on a 1000x800 bitmap this gives x = 100, y = 80, w = 800, h = 640.
    val x = (crop.left * source.width).roundToInt().coerceIn(0, source.width - 1)
    val y = (crop.top * source.height).roundToInt().coerceIn(0, source.height - 1)
    // At least one pixel and never past the right or bottom edge, since createBitmap throws when x
    // + w exceeds the width.
    val w = (crop.width * source.width).roundToInt().coerceIn(1, source.width - x)
    val h = (crop.height * source.height).roundToInt().coerceIn(1, source.height - y)
    return Bitmap.createBitmap(source, x, y, w, h)
}

/**
 * Shows [image] with a movable, resizable crop frame: dragging near a corner moves that corner, dragging
 * elsewhere moves the whole frame. When [cropNow] turns true the framed part is cut out and handed to
 * [onCropped].
 */
@Composable
fun ImageCropper(
    image: ImageBitmap,
    cropNow: Boolean,
    onCropped: (Bitmap) -> Unit,
    modifier: Modifier = Modifier,
) {
    var boxSize by remember { mutableStateOf(IntSize.Zero) }
    // Keyed on image, so a new image starts again from DefaultCrop.
    var crop by remember(image) { mutableStateOf(DefaultCrop) }
    val currentOnCropped by rememberUpdatedState(onCropped)

    // Cuts only while cropNow is true; CropScreen sets it back to false in onCropped, so the next
    // true cuts again with the newest callback.
    LaunchedEffect(cropNow, image) {
        if (cropNow) currentOnCropped(cropBitmap(image.asAndroidBitmap(), crop))
    }

    Box(modifier = modifier.fillMaxSize().onSizeChanged { boxSize = it }) {
        Image(
            bitmap = image,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize(),
        )
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(image, boxSize) {
                    // 0..3: the corner being dragged (top-left, top-right, bottom-right, bottom-left); -1: the frame.
                    var corner = -1
                    // The gesture block captures image and boxSize when it starts, so pointerInput
                    // is keyed on both; crop is read through its state and stays current.
                    // onDragStart picks the first corner within 48 dp of the touch, or -1 to move
                    // the whole frame.
                    detectDragGestures(
                        onDragStart = { start ->
                            val frame = frameOnScreen(crop, fittedImageRect(image, boxSize))
                            val corners = listOf(frame.topLeft, frame.topRight, frame.bottomRight, frame.bottomLeft)
                            val touchSlop = 48.dp2px(density)
                            corner = corners.indexOfFirst { (it - start).getDistance() < touchSlop }
                        },
                    ) { change, drag ->
                        change.consume()
                        // Pixels become fractions: 50 px across a 1000 px wide fitted image moves
                        // the frame by 0.05.
                        val imageRect = fittedImageRect(image, boxSize)
                        if (imageRect.width == 0f || imageRect.height == 0f) return@detectDragGestures
                        crop = moveCrop(crop, corner, Offset(drag.x / imageRect.width, drag.y / imageRect.height))
                    }
                },
        ) {
            // Recomputed on every draw from crop and the current box, so the frame follows both
            // drags and resizes.
            val frame = frameOnScreen(crop, fittedImageRect(image, boxSize))
            // Dim everything but the frame, then outline it.
            clipRect(frame.left, frame.top, frame.right, frame.bottom, ClipOp.Difference) {
                drawRect(Color.Black.copy(alpha = 0.5f))
            }
            drawRect(Color.White, topLeft = frame.topLeft, size = frame.size, style = Stroke(width = 2f * density))
            val handle = 6f * density
            for (p in listOf(frame.topLeft, frame.topRight, frame.bottomRight, frame.bottomLeft)) {
                drawCircle(Color.White, radius = handle, center = p)
            }
        }
    }
}

/**
 * Density is pixels per dp in the pointer input scope.
 */
private fun Int.dp2px(density: Float) = this * density

/**
 * Maps the fractional crop onto the fitted image's screen rectangle.
 */
private fun frameOnScreen(crop: Rect, imageRect: Rect) = Rect(
    offset = Offset(imageRect.left + crop.left * imageRect.width, imageRect.top + crop.top * imageRect.height),
    size = Size(crop.width * imageRect.width, crop.height * imageRect.height),
)

/** Applies a drag of [delta] (in image fractions) to a corner of [crop], or to the whole frame. */
private fun moveCrop(crop: Rect, corner: Int, delta: Offset): Rect {
    // The whole frame moves without changing size and stops at the image edges: with left 0.1 and
    // right 0.9, dx stays within -0.1..0.1.
    if (corner < 0) {
        val dx = delta.x.coerceIn(-crop.left, 1f - crop.right)
        val dy = delta.y.coerceIn(-crop.top, 1f - crop.bottom)
        return crop.translate(dx, dy)
    }
    // Corner indices follow the order of corners in onDragStart: top-left, top-right,
    // bottom-right, bottom-left.
    var (l, t, r, b) = listOf(crop.left, crop.top, crop.right, crop.bottom)
    when (corner) {
        0 -> { l += delta.x; t += delta.y }
        1 -> { r += delta.x; t += delta.y }
        2 -> { r += delta.x; b += delta.y }
        else -> { l += delta.x; b += delta.y }
    }
    // Each edge is clamped against the opposite edge of the old frame, keeping MinCropFraction
    // between them inside 0..1; dragging the top-left of DefaultCrop right by 0.85 stops l at 0.8.
    l = l.coerceIn(0f, crop.right - MinCropFraction)
    r = r.coerceIn(crop.left + MinCropFraction, 1f)
    t = t.coerceIn(0f, crop.bottom - MinCropFraction)
    b = b.coerceIn(crop.top + MinCropFraction, 1f)
    if (abs(r - l) < MinCropFraction || abs(b - t) < MinCropFraction) return crop
    return Rect(l, t, r, b)
}
