/*
 * Suspends until one GoToCropScreenEvent is sent through the view model's events.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel

internal suspend fun emitGoToCropScreenEventJob(viewModel: RetouchViewModel) {
    viewModel.events.send(GoToCropScreenEvent.INSTANCE)
}
