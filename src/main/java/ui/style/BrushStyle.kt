/*
 * Style backed by a shader brush; it reports an unspecified color, so drawing relies on the brush
 * and alpha.
 */
package ui.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float
) : BrushStyleSource {
    override val color: Color
        get() = Color.Unspecified
    override val brush: Brush
        get() = value
}
