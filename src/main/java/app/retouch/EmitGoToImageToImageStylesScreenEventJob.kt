/*
 * Suspends until one GoToImageToImageStylesScreenEvent is sent through the view model's events.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel

internal suspend fun emitGoToImageToImageStylesScreenEventJob(viewModel: RetouchViewModel) {
    viewModel.events.send(GoToImageToImageStylesScreenEvent.INSTANCE)
}
