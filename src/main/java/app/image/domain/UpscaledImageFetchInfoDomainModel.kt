package app.image.domain

/**
 * The same id is also handed to the ImageFetchInfo parent.
 */
data class UpscaledImageFetchInfoDomainModel(
    val id: String,
    val idImageBatchStorage: Long,
    val indexUpscaledImage: Int,
) : ImageFetchInfo(id)
