/*
 * Holds the arguments of a DrawingCanvas call and replays them unchanged when invoked inside a
 * composition, so the canvas can be passed around as an object.
 */
package bitmap

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

class DrawingCanvasComposable(
    private val modifier: Modifier,
    private val state: DrawingController,
    private val shape: ImageBitmap,
    private val elevation: Float,
    private val content: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        DrawingCanvas(modifier, state, shape, elevation, content)
    }
}
