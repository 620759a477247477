/*
 * Feeds each value of the view model's network flow to a NoInternetConnectionObserver;
 * collectLatest cancels a still-running observer call when a newer value arrives.
 */
package app.nointernet

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel
import kotlinx.coroutines.flow.collectLatest

internal class NetworkStateCollector(
    private val viewModel: NoInternetViewModel
) {
    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        viewModel.internetChecker.networkFlowHolder.collectLatest(NoInternetConnectionObserver(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
