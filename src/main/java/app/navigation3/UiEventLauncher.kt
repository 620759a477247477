/*
 * Collects main screen events from the flow and passes each one to a single UiEventHandler created
 * once per launch call. collectLatest cancels the handling of an event as soon as a newer one
 * arrives. launch suspends for as long as the flow keeps emitting.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import app.callback.PremiumCallback
import app.main.MainScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects main screen events and handles the latest one. */
class UiEventLauncher(
    private val dispatcher: Flow<MainScreenEvent>,
    private val navigator: PremiumCallback,
    private val onRouteChange: (String) -> Unit,
    private val appState: ScaffoldState
) {
    suspend fun launch() {
        val handler = UiEventHandler(navigator, onRouteChange, appState)
        dispatcher.collectLatest { event ->
            handler.handle(event)
        }
    }
}
