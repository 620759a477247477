/*
 * Forwards each NavigationEvent from the flow to NoInternetRouteCollector, cancelling the previous
 * event's handling when a newer one arrives.
 */
package connectivity

import app.callback.TextCallback
import app.nointernet.NavigationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun retryCollect(flow: Flow<*>, callback: TextCallback) {
    // The cast is unchecked, so the element type is not verified here.
    @Suppress("UNCHECKED_CAST")
    (flow as Flow<NavigationEvent>).collectLatest(NoInternetRouteCollector(callback, null) as suspend (NavigationEvent) -> Unit)
}
