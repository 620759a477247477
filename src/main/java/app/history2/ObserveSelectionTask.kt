/*
 * Passes each selected history item emitted by the repository to replaceImagesContinuation,
 * suspending for as long as the flow emits.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun observeSelectionTask(
    viewModel: HistoryViewModel
) {
    viewModel.historyRepository.selectedHistoryItemFlow.collect { selectedHistoryItem ->
        replaceImagesContinuation(selectedHistoryItem, viewModel)
    }
}
