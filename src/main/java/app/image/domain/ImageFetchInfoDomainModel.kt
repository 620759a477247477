/*
 * Describes an image fetch by string id, which is passed to ImageFetchInfo, with prompts, style
 * and model generation.
 */
package app.image.domain

data class ImageFetchInfoDomainModel(
    val id: String,
    val prompt: String,
    val apiPrompt: String,
    val styleItem: ImageStyle?,
    val requestType: RequestType,
    val requestModelGeneration: ModelGeneration,
) : ImageFetchInfo(id)
