package app.imagebatch

/**
 * Locates one image by idImageBatchStorage plus indexUpscaledImage inside that batch.
 */
data class UpscaledImageFetchInfo(
    val id: String,
    val idImageBatchStorage: Long,
    val indexUpscaledImage: Int,
)
