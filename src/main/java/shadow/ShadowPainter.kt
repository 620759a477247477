/*
 * Builds the cached drawing for a shadowed shape. Each cache pass makes one paint, one outline and
 * one clip path, and every draw then paints the shadow through ShadowDrawer before the content.
 * The blur radius decides whether the paint draws a blurred shadow layer or a solid shape.
 */
package shadow

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

class ShadowPainter(
    val radius: Float,
    val outlineProvider: Shape,
    val color: Color,
    val shadowColor: DpOffset,
    val spread: Dp,
    val clipContent: Boolean
) : Lambda<DrawResult>(1), Function1<CacheDrawScope, DrawResult> {
    override fun invoke(drawScope: CacheDrawScope): DrawResult {
        val px: Float = drawScope.density * radius
        // A positive radius fills the paint with transparent and adds a shadow layer, so only the
        // blur shows; a zero or negative radius fills the shape with color, and ShadowDrawer
        // applies the offset itself. Density 2.5 and radius 4 give a 10 px blur.
        val shouldCreateShadow = px > 0f

        val brush: Paint = Paint()
        val values = if (shouldCreateShadow) Color.Transparent else color
        with(brush) {
            this.color = values
            with(asFrameworkPaint()) {
                isDither = true
                isAntiAlias = true
                if (shouldCreateShadow) {
                    setShadowLayer(
                        px,
                        drawScope.density * shadowColor.x.value,
                        drawScope.density * shadowColor.y.value,
                        this@ShadowPainter.color.toArgb()
                    )
                }
            }
        }

        // The outline is created for the layout direction of the draw scope.
        val shape = outlineProvider.createOutline(
            drawScope.size,
            drawScope.layoutDirection,
            drawScope
        )
        val clipShape = Path()
        clipShape.addOutline(shape)

        val onDraw = run {
            val lambda = ShadowDrawer(shouldCreateShadow, shadowColor, spread, shape, brush)
            // The shadow is drawn before the content so the content lies on top. With clipContent,
            // the content is clipped to the same outline.
            fun ContentDrawScope.() { val content = this; lambda(content); if (clipContent) clipPath(clipShape) { content.drawContent() } else content.drawContent() }
        }

        return drawScope.onDrawWithContent(onDraw)
    }
}
