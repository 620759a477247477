/*
 * Holds the image to display and its box height, unspecified by default.
 */
package app.imagetoimage

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp

data class ImageToImageStylesState(
    val imageBitmap: ImageBitmap,
    val boxImageHeight: Dp = Dp.Unspecified
)
