/*
 * Locates an upscaled image by index and stored batch id; its string id goes to ImageFetchInfo.
 */
package app.image.domain

data class UpscaledImageFetchInfoDomainModel(
    val indexUpscaledImage: Int,
    val idImageBatchStorage: Long,
    val id: String,
) : ImageFetchInfo(id)
