/*
 * Draws the content first, then paints overlay with SrcAtop so the brush only covers pixels
 * already drawn.
 */
package app.animation2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

fun Modifier.overlayDraw(overlay: Brush) = drawWithCache {
    onDrawWithContent {
        drawContent()
        drawRect(overlay, blendMode = BlendMode.SrcAtop)
    }
}
