package app.history2

import app.history.HistoryItemPresentationModel
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

/**
 * Passes the original and upscaled image URIs of every image in the item's batch,
 * together with the batch's task id, to the upscale fetcher.
 */
suspend fun HistoryViewModel.HistoryUriSyncJob(item: HistoryItemPresentationModel) {
    // Two entries per image, original then upscaled, so three images yield six URIs.
    upscaleFetcher.syncUris(
        item.imageBatch.imageInfoList.flatMap { listOf(it.uri, it.upscaledUri) },
        item.imageBatch.taskId,
    )
}
