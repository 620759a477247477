/*
 * Feeds each load-state event from the history repository to imageEvent, suspending while the flow
 * keeps emitting.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun collectLoadStateTask(
    viewModel: HistoryViewModel
) {
    viewModel.historyRepository
        .loadStateFlow.collect { event ->
            imageEvent(event, viewModel)
        }
}
