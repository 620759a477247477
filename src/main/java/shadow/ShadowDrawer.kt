/*
 * Draws one outline onto the current canvas, optionally shifted by an offset and grown by a
 * spread. Every canvas transform is undone afterwards.
 */
package shadow

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlin.jvm.internal.Lambda

class ShadowDrawer(
    val skipOffset: Boolean,
    val offset: DpOffset,
    val spread: Dp,
    val shape: Outline,
    val brush: Paint
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val canvas: Canvas = drawContext.canvas
            // Pairing save with restore in finally keeps the translate and scale out of later
            // drawing, even if drawing throws.
            try {
                canvas.save()
                // ShadowPainter passes true when the paint already carries a shadow layer, whose
                // own offset would otherwise be applied a second time.
                if (!skipOffset) {
                    canvas.translate(
                        offset.x.toPx(),
                        offset.y.toPx()
                    )
                }

                if (spread.value != 0f) {
                    // Grow the outline by the spread on every side, scaling around the center
                    val scaleX = spread.toPx() / size.width * 2 + 1f
                    val scaleY = spread.toPx() / size.height * 2 + 1f
                    val centerX = center.x
                    val centerY = center.y

                    if (scaleX == 1f && scaleY == 1f) {
                        // no-op
                    } else {
                        canvas.translate(centerX, centerY)
                        canvas.scale(scaleX, scaleY)
                        canvas.translate(-centerX, -centerY)
                    }
                }

                canvas.drawOutline(shape, brush)
            } finally {
                canvas.restore()
            }
        }
    }
}
