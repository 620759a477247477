package bitmap

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The retouch canvas: [image] fills the box (stretched, as [DrawingController.renderToBitmap] stretches it
 * too, so strokes line up with the exported mask), touches draw strokes into [controller], and [content]
 * is laid over the top.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawingCanvas(
    modifier: Modifier,
    controller: DrawingController,
    image: ImageBitmap,
    elevation: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    // The controller renders over the Android bitmap of the shown image.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(controller, image, block = BitmapLoader(controller, image, null) as suspend CoroutineScope.() -> Unit)

    val onSize = remember(controller) { PathDrawingLambda(controller, 0) }
    val onTouch = remember(controller) { PathDrawingLambda(controller, 1) }
    val onDraw = remember(controller) { PathDrawingLambda(controller, 2) }

    Box(modifier = modifier.shadow(elevation.dp).clipToBounds()) {
        Image(
            bitmap = image,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize(),
        )
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .onSizeChanged { onSize(it) }
                .pointerInteropFilter { onTouch(it) as Boolean },
        ) {
            onDraw(this)
        }
        content()
    }
}
