/*
 * Sends the GoBack event through the view model's events.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun emitFirstEventTrigger(
    viewModel: HistoryViewModel
) {
    viewModel.events.send(GoBack.INSTANCE)
}
