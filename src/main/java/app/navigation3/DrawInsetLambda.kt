/*
 * Adds to the given path one rectangle anchored at the origin, as tall as the layout and as wide
 * as the layout minus offset dips; the layout direction is ignored.
 */
package app.navigation3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DrawInsetLambda(private val offset: Float, private val density: Density) : Function3<Any, Any, Any, Unit> {
    override fun invoke(path: Any, layoutSize: Any, layoutDirection: Any) {
        val gradientSize = layoutSize as Size
        // The rectangle spans the layout with its width reduced by offset
        val insetRect = Size(gradientSize.width - with(density) { Dp(offset).toPx() }, gradientSize.height)
        (path as Path).addRect(Rect(Offset.Zero, insetRect))
    }
}
