package app.model

import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch.BratevioImageFetchResponse

/**
 * What the coordinator reads of a fetch answer: status ("processing", "finished", "failed"),
 * progress, preview and final image URLs, and the task's creation time.
 */
data class BratevioFetchDomainModel(
    val taskId: String,
    val status: String,
    val taskResult: TaskResult?,
    val meta: Meta?,
) {
    data class TaskResult(
        /** The final image URLs of a generation (four). */
        val images: List<String>?,
        /** The URL of the single image of a finished upscale. */
        val imageId: String?,
        val progress: Int,
        /** Preview images while the task runs; the first is a 2x2 grid. */
        val intermediateImages: List<String>?,
    )

    data class Meta(
        /** When the task was created, in epoch seconds. */
        val imageSize: Long?,
    )
}

fun BratevioImageFetchResponse.toDomainModel(): BratevioFetchDomainModel = BratevioFetchDomainModel(
    taskId = taskId,
    status = status,
    taskResult = taskResult?.let { result ->
        BratevioFetchDomainModel.TaskResult(
            images = result.imageUrls,
            imageId = result.imageUrl,
            progress = result.taskProgress,
            intermediateImages = result.intermediateImageUrls,
        )
    },
    meta = meta?.let { BratevioFetchDomainModel.Meta(it.createdAt) },
)
