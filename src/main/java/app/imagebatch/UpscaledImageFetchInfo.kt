/*
 * Ties an upscale request id to an image index within a stored batch.
 */
package app.imagebatch

data class UpscaledImageFetchInfo(
    val indexUpscaledImage: Int,
    val idImageBatchStorage: Long,
    val id: String,
)
