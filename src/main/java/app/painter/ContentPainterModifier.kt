/*
 * Sizes a layout around a painter and draws the painter behind the content. Measure narrows the
 * incoming constraints through constrainContentSize, which picks a start box and scales it with
 * fitIntrinsicSize, then places the child at the origin. Draw scales the painter to the laid-out
 * size, aligns it and paints it before the content. The intrinsic queries reuse the same scaling,
 * and each path falls back to plain constraints when the painter's intrinsic size is unspecified.
 */
package app.painter

import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.toOffset
import kotlin.math.roundToInt

internal data class ContentPainterModifier(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : androidx.compose.ui.platform.InspectorValueInfo(androidx.compose.ui.platform.NoInspectorInfo), LayoutModifier, DrawModifier {

    // Scales the painter's intrinsic size (falling back to the given size per axis) by the content scale.
    private fun fitIntrinsicSize(size: Size): Size {
        // An empty target, with either side zero or less, yields Size.Zero, so nothing is reserved
        // or drawn.
        if (size.isEmpty()) {
            return Size.Zero
        } else {
            val intrinsicSize = painter.intrinsicSize
            // With no intrinsic size, the painter simply takes the target size unchanged.
            if (intrinsicSize == Size.Unspecified) {
                return size
            } else {
                // An infinite or NaN intrinsic side is replaced by the target side. For example,
                // with ContentScale.Fit, an intrinsic size of 100x50 in a 200x200 target gives a
                // factor of min(2, 4) = 2, so the result is 200x100.
                val intrinsicWidth = if (!intrinsicSize.width.isInfinite() && !intrinsicSize.width.isNaN()) intrinsicSize.width else size.width
                val intrinsicHeight = if (!intrinsicSize.height.isInfinite() && !intrinsicSize.height.isNaN()) intrinsicSize.height else size.height
                return Size(
                    intrinsicWidth,
                    intrinsicHeight
                ) * this.contentScale.computeScaleFactor(Size(intrinsicWidth, intrinsicHeight), size)
            }
        }
    }

    // Narrows the incoming constraints so the content takes the painter's scaled size.
    private fun constrainContentSize(constraints: Constraints): Constraints {
        // With both sides fixed the child must take exactly this size, so nothing is narrowed.
        if (constraints.hasFixedWidth && constraints.hasFixedHeight) {
            return constraints
        }

        val hasBoundedSize = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val intrinsicSize = painter.intrinsicSize

        // With no intrinsic size, bounded constraints are forced to their maximum so the content
        // fills them, and unbounded ones pass through.
        if (intrinsicSize == Size.Unspecified) {
            return if (hasBoundedSize) {
                constraints.copy(minWidth = constraints.maxWidth, minHeight = constraints.maxHeight)
            } else {
                constraints
            }
        }

        // If the constraints are bounded and one side is fixed, the start box is the full maximum.
        // Otherwise each intrinsic side is clamped into its range, and the minimum is used when
        // that side is infinite or NaN.
        val (fitWidth, fitHeight) = if (hasBoundedSize && (constraints.hasFixedWidth || constraints.hasFixedHeight)) {
            constraints.maxWidth.toFloat() to constraints.maxHeight.toFloat()
        } else {
            val intrinsicWidth = intrinsicSize.width
            val intrinsicHeight = intrinsicSize.height
            
            val fitW = if (!intrinsicWidth.isInfinite() && !intrinsicWidth.isNaN()) {
                intrinsicWidth.coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())
            } else {
                constraints.minWidth.toFloat()
            }

            val fitH = if (!intrinsicHeight.isInfinite() && !intrinsicHeight.isNaN()) {
                intrinsicHeight.coerceIn(constraints.minHeight.toFloat(), constraints.maxHeight.toFloat())
            } else {
                constraints.minHeight.toFloat()
            }

            fitW to fitH
        }

        // For example, constraints of 0..300 on both axes with an intrinsic size of 100x50 and Fit
        // give a start box of 100x50, a factor of 1, and new minimums of 100 and 50.
        val finalSize = fitIntrinsicSize(Size(fitWidth, fitHeight))
        
        // Only the minimums change, clamped back into range; the maximums stay, so the child may
        // still grow.
        return constraints.copy(
            minWidth = constraints.constrainWidth(finalSize.width.roundToInt()),
            minHeight = constraints.constrainHeight(finalSize.height.roundToInt())
        )
    }

    override fun ContentDrawScope.draw() {
        // The painter is scaled against the final laid-out size, which can differ from the box
        // used during measure.
        val fitSize = fitIntrinsicSize(size)
        val drawSize = IntSize(fitSize.width.roundToInt(), fitSize.height.roundToInt())
        val canvasSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        
        // Alignment works in whole pixels; for example, Center places a 200x100 drawing on a
        // 200x200 canvas at (0, 50).
        val alignedPos = alignment.align(drawSize, canvasSize, layoutDirection)
        val alignedDrawPosition = IntOffset(alignedPos.x, alignedPos.y).toOffset()
        
        drawContext.transform.translate(alignedDrawPosition.x, alignedDrawPosition.y)
        with(painter) {
            draw(
                size = fitSize,
                alpha = this@ContentPainterModifier.alpha,
                colorFilter = this@ContentPainterModifier.colorFilter
            )
        }
        // The translation is undone before the content draws, so the child is not shifted and the
        // painter stays underneath it.
        drawContext.transform.translate(-alignedDrawPosition.x, -alignedDrawPosition.y)
        this@draw.drawContent()
    }

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val contentConstraints = constrainContentSize(constraints)
        // The layout takes the child's measured size exactly.
        val placeable = measurable.measure(contentConstraints)
        return layout(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = emptyMap()
        ) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        if (this@ContentPainterModifier.painter.intrinsicSize != Size.Unspecified) {
            // The narrowed constraints keep maxHeight, so the child is asked at the given height.
            // The larger of the scaled width and the child's own width is returned.
            val propWidth = measurable.minIntrinsicWidth(constrainContentSize(Constraints(maxHeight = height)).maxHeight)
            val finalWidth = fitIntrinsicSize(Size(propWidth.toFloat(), height.toFloat())).width
            // For example, with Fit, a child width of 80 at height 100 and an intrinsic size of
            // 100x50 scale by min(0.8, 2) = 0.8 to 80x40, so 80 is returned.
            return maxOf(finalWidth.roundToInt(), propWidth)
        }
        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        if (this@ContentPainterModifier.painter.intrinsicSize != Size.Unspecified) {
            val propWidth = measurable.maxIntrinsicWidth(constrainContentSize(Constraints(maxHeight = height)).maxHeight)
            val finalWidth = fitIntrinsicSize(Size(propWidth.toFloat(), height.toFloat())).width
            return maxOf(finalWidth.roundToInt(), propWidth)
        }
        return measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        if (this@ContentPainterModifier.painter.intrinsicSize != Size.Unspecified) {
            // Mirrors the width queries: the child is asked at the given width, and the larger of
            // the scaled height and the child's height wins.
            val propHeight = measurable.minIntrinsicHeight(constrainContentSize(Constraints(maxWidth = width)).maxWidth)
            val finalHeight = fitIntrinsicSize(Size(width.toFloat(), propHeight.toFloat())).height
            return maxOf(finalHeight.roundToInt(), propHeight)
        }
        return measurable.minIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        if (this@ContentPainterModifier.painter.intrinsicSize != Size.Unspecified) {
            val propHeight = measurable.maxIntrinsicHeight(constrainContentSize(Constraints(maxWidth = width)).maxWidth)
            val finalHeight = fitIntrinsicSize(Size(width.toFloat(), propHeight.toFloat())).height
            return maxOf(finalHeight.roundToInt(), propHeight)
        }
        return measurable.maxIntrinsicHeight(width)
    }
}
