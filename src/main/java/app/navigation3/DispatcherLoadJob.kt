package app.navigation3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Handles the latest value of [dispatcher] with the route callback. */
class DispatcherLoadJob(
    private val dispatcher: Flow<Any?>,
    private val onRouteCallback: () -> Unit,
) {
    suspend fun load() {
        // A new value cancels handling of the previous one; this suspends until the flow
        // completes.
        dispatcher.collectLatest(
            action = DispatcherRouteAction(onTextToImage = onRouteCallback)
        )
    }
}
