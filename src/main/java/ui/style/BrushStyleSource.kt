package ui.style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The paint of a text foreground: a solid colour, or a brush with an alpha (the shape of Compose's
 * internal TextForegroundStyle, which can't be implemented outside Compose).
 */
interface BrushStyleSource {
    val color: Color
    val brush: Brush?
    val alpha: Float
}
