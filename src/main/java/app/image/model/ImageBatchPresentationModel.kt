/*
 * Holds one generated image batch for display: its ids, creation time, prompts, request and style
 * events, and the list of its images. copyWithImageInfoList swaps out only that list.
 */
package app.image.model

data class ImageBatchPresentationModel(
    val id: Long,
    val taskId: String,
    val timeCreated: Long,
    val isAvailableApiActions: Boolean,
    val imageInfoList: List<ImageInfoPresentationModel>,
    val initPrompt: String,
    val apiPrompt: String,
    val requestType: InvokeEvent,
    val styleItem: ResetEvent?
) {
    /**
     * Keeps every other field and stores the passed ArrayList itself, so later changes to that
     * list show in the new model.
     */
    fun copyWithImageInfoList(imageInfoList: ArrayList<ImageInfoPresentationModel>) =
        ImageBatchPresentationModel(
            id = id,
            taskId = taskId,
            timeCreated = timeCreated,
            isAvailableApiActions = isAvailableApiActions,
            imageInfoList = imageInfoList,
            initPrompt = initPrompt,
            apiPrompt = apiPrompt,
            requestType = requestType,
            styleItem = styleItem
        )
}
