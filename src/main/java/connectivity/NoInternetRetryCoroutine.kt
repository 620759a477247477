package connectivity

import app.callback.TextCallback
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspends until the flow ends. Each new value cancels the collector's unfinished work for the
 * previous one.
 */
suspend fun retryCollect(flow: uj.h_2<*>, callback: TextCallback) {
    flow.collectLatest(NoInternetRouteCollector(callback, null))
}
