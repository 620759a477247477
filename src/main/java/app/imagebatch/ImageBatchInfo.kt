/*
 * Holds one stored image batch: its images, prompts, request type, style and creation time.
 */
package app.imagebatch

data class ImageBatchInfo(
    val id: Long,
    val taskId: String,
    val timeCreated: Long,
    val isAvailableApiActions: Boolean,
    val imageInfoList: List<ImageInfo>,
    val userPrompt: String,
    val apiPrompt: String,
    val requestType: RequestType,
    val styleItem: StyleItem,
)
