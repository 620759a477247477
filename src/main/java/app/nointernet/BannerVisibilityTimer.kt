package app.nointernet

import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class BannerVisibilityTimer(
    private val viewModel: NoInternetViewModel
) {
    // Keeps the trying flag set for five seconds, then clears it.
    suspend fun run() {
        viewModel.state.update { NoInternetState(true) }
        // If the coroutine is cancelled during this delay, the reset below never runs and isTrying
        // stays true.
        delay(5000)
        viewModel.state.update { NoInternetState(false) }
    }
}
