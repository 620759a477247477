/*
 * Immutable stroke holding its points, width and colour; new points are added by copying.
 */
package bitmap

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class PathWrapper(
    val offsets: List<Offset>,
    val strokeWidth: Float,
    val strokeColor: Color,
)
