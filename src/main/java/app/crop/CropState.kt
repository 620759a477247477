/*
 * Holds the crop screen's image as a Compose ImageBitmap, which may be null.
 */
package app.crop

import androidx.compose.ui.graphics.ImageBitmap

data class CropState(
    val imageBitmap: ImageBitmap?,
)
