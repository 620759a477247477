/*
 * Rebuilds the mixed list through buildMixedListContinuation each time the repository emits a new
 * history list.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun observeHistoryListTask(
    viewModel: HistoryViewModel
) {
    viewModel.historyRepository.historyListFlow.collect { items ->
        buildMixedListContinuation(items, viewModel)
    }
}
