/*
 * Performs a fresh network check on demand and publishes the result to the checker's state flow
 * before starting the banner timer.
 */
package connectivity

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel
import kotlinx.coroutines.launch
import app.nointernet.BannerVisibilityTimer

class TryConnectFunction(private val viewModel: NoInternetViewModel) : () -> Unit {
    override operator fun invoke() {
        // Directly trigger a fresh check
        val internetChecker = viewModel.internetChecker
        val isConnected = internetChecker.isNetworkValidated()
        internetChecker.networkStateFlow.value = isConnected

        // Launched in viewModelScope, so the timer is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { BannerVisibilityTimer(viewModel).run() }
    }

}
