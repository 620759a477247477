/*
 * Describes one image by uri, index and premium flag, plus nullable upscale fields.
 */
package app.imagebatch

data class ImageInfo(
    val uri: String,
    val isPrem: Boolean,
    val index: Int,
    val upscaledUri: String?,
    val upscaledTaskId: String?,
)
