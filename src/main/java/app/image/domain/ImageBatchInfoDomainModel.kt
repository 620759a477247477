/*
 * Groups a batch of image entries with its ids, creation time, both prompts, request type and
 * optional style.
 */
package app.image.domain

data class ImageBatchInfoDomainModel(
    val id: Long,
    val taskId: String,
    val timeCreated: Long,
    val isAvailableApiActions: Boolean,
    val imageInfoList: List<ImageInfoDomainModel>,
    val initPrompt: String,
    val apiPrompt: String,
    val requestType: RequestType,
    val styleItem: ImageStyle?,
)
