/*
 * Suspends until one GoBackEvent is sent through the view model's events.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel

internal suspend fun emitGoBackEventJob(viewModel: RetouchViewModel) {
    viewModel.events.send(GoBackEvent.INSTANCE)
}
