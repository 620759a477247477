package app.texttoimage2

import android.net.Uri

/**
 * UI state for the text-to-image screen.
 *
 * @param animBackgroundVisible Controls visibility of the animated background layer.
 * @param startImageUri         Optional URI of a starting image.
 */
data class TextToImageState(
    val animBackgroundVisible : Boolean = false,
    val startImageUri         : Uri?    = null,
)
