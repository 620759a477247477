package bitmap

import androidx.compose.runtime.Composable
import io.files.ComposeUtils

/**
 * Captures the arguments for ComposeUtils.DrawingCanvas so the call can be handed on as a
 * composable lambda.
 */
class DrawingCanvasComposable(
    private val modifier: x0.p_2,
    private val state: DrawingController,
    private val shape: d1.o0_2,
    private val elevation: Float,
    private val content: Function3<*, *, *, *>
) {
    @Composable
    operator fun invoke() {
        ComposeUtils.DrawingCanvas(modifier, state, shape, elevation, content)
    }
}
