/*
 * Turns each top-bar crop event into a GoToCropScreenEvent sent through the view model's events.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTopBarCropEventJob(viewModel: RetouchViewModel) {
    viewModel.topBarCropEvent.asFlow().collectLatest {
        viewModel.events.send(GoToCropScreenEvent.INSTANCE)
    }
}
