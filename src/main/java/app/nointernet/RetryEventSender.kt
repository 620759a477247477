/*
 * Pushes the GoBack event into the view model's events from a coroutine.
 */
package app.nointernet

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel

internal class RetryEventSender(
    private val viewModel: NoInternetViewModel
) {
    suspend fun send() {
        viewModel.events.send(GoBack.INSTANCE)
    }
}
