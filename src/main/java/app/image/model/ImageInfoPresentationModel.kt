/*
 * Describes one image for display: its original, upscaled and current URIs, plus premium and
 * upscaling state.
 */
package app.image.model

import android.net.Uri

 data class ImageInfoPresentationModel(
    val uri: Uri,
    val upscaledUri: Uri?,
    val currentUri: Uri,
    val isPrem: Boolean,
    val index: Int,
    val upscaledTaskId: String?,
    val isUpscaling: Boolean
)
