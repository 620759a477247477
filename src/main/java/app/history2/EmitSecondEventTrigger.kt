/*
 * Sends the GoToPremScreen event through the view model's events.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel

internal suspend fun emitSecondEventTrigger(
    viewModel: HistoryViewModel
) {
    viewModel.events.send(GoToPremScreen.INSTANCE)
}
