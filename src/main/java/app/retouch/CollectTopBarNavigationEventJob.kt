/*
 * Turns each top-bar navigation event into a GoBackEvent sent through the view model's events.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTopBarNavigationEventJob(viewModel: RetouchViewModel) {
    viewModel.topBarNavigationEvent.asFlow().collectLatest {
        viewModel.events.send(GoBackEvent.INSTANCE)
    }
}
