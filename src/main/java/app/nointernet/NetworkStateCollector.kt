package app.nointernet

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel

internal class NetworkStateCollector(
    private val viewModel: NoInternetViewModel
) {
    suspend fun collect() {
        // Hands the view model's online flow to an observer bound to the same view model.
        ComposeUtils.collectWith(viewModel.internetChecker.isOnline, NoInternetConnectionObserver(viewModel))
    }
}
