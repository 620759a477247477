/*
 * Holds one MessengerUiState flow fed by two long-running observers, for the animation and premium
 * settings, and launches short toast actions on demand. The observers start in init on
 * scopeDispatcher and run until scope is cancelled. Toast requests run on dispatcher.
 */
package app.common

import android.content.res.Resources
import androidx.annotation.StringRes
import app.ui.SnackbarController
import netcheck.NetChecker
import premium.PremiumPref
import toast.ToastMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AppViewModel(
    val scope: CoroutineScope,
    scopeDispatcher: CoroutineDispatcher,
    val resources: Resources,
    val dispatcher: CoroutineDispatcher,
    val snackbarController: SnackbarController,
    val animationPref: NetChecker,
    val premiumPref: PremiumPref,
    val toastMessage: ToastMessage,
) {
    /**
     * Both flags start false until each observer's first emission. The observers write here
     * directly.
     */
    val _uiState = MutableStateFlow(MessengerUiState(false, false))
    val uiState: StateFlow<MessengerUiState> = _uiState.asStateFlow()

    init {
        scope.launch(scopeDispatcher) {
            AnimationPrefObserver(this@AppViewModel).run()
        }

        // Runs in its own coroutine because each observer's run suspends while collecting.
        scope.launch(scopeDispatcher) {
            PremiumStateObserver(this@AppViewModel).run()
        }
    }

    fun showToastResource(@StringRes messageRes: Int) {
        scope.launch(dispatcher) { ShowToastResourceAction(this@AppViewModel, messageRes).run() }
    }

    fun showToast(message: String) {
        scope.launch(dispatcher) { ShowToastAction(this@AppViewModel, message).run() }
    }
}
