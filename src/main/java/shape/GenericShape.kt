/*
 * Compose Shape whose outline is a path drawn by a caller's lambda for the given size and layout
 * direction. The path is then closed. Two shapes count as equal only when they hold equal drawer
 * lambdas.
 */
package shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class GenericShape(
    private val drawer: Path.(size: Size, layoutDirection: LayoutDirection) -> Unit
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline = Outline.Generic(
        Path().apply {
            drawer.invoke(this, size, layoutDirection)
            // Closing joins the last point back to the start, so an open drawing still gives a
            // closed outline.
            close()
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or a different Shape type yields false through the safe cast.
        return (other as? GenericShape)?.drawer == drawer
    }

    override fun hashCode(): Int = drawer.hashCode()
}
