/*
 * Maps a history item's image batch to its domain model and asks the repository to load it. On
 * success it clears the stored history continuation.
 */
package app.history2

import app.history.HistoryItemPresentationModel
import app.image.mapper.mapToDomainModel
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun historyLoadTask(
    item: HistoryItemPresentationModel,
    viewModel: HistoryViewModel,
) {
    val imageBatchInfoDomainModel = item.imageBatch.mapToDomainModel()
    // A failed load reuses the deletion error toast and resets the images dialog.
    viewModel.historyRepository.loadBatch(imageBatchInfoDomainModel)
        .collectResult(
            onSuccess = {
                viewModel.clearHistoryContinuation()
            },

            onError = { error ->
                deleteHistoryItemErrorHandler(error, viewModel)
            },
        )
}
