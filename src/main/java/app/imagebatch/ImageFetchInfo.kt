/*
 * Carries a request's id, both prompts, request type, style and optional model generation.
 */
package app.imagebatch

data class ImageFetchInfo(
    val id: String,
    val prompt: String,
    val apiPrompt: String,
    val requestType: RequestType,
    val styleItem: StyleItem,
    val requestModelGeneration: ImageModelType?,
)
