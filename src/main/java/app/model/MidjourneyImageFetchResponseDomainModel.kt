package app.model

/**
 * A finished generation or upscale task: its id, the URLs of its images (generation), the URL of
 * its single image (upscale: imageId) and its creation time in epoch seconds (imageSize; the
 * coordinator stores 1000 * imageSize as the batch's creation time).
 */
data class MidjourneyImageFetchResponseDomainModel(
    val taskId: String,
    val images: List<String>?,
    val imageId: String?,
    val imageSize: Long?,
)
