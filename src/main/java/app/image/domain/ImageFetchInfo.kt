package app.image.domain

/**
 * A generation or upscale that is still being fetched. commonId is the id the row is stored
 * under (ImageFetchInfo.id or UpscaledImageFetchInfo.id).
 */
sealed class ImageFetchInfo(val commonId: String)
