/*
 * Suspending block that passes flow to UiFunctions.collectLatest together with an
 * ImageEventCollector built from router and callback; the CoroutineScope argument is not used.
 */
package app.image2image.ui

import app.callback.TextCallback
import helpers.UiFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.navigation3.RetouchRouteNavigator

class LoadImageCoroutine(
    @JvmField val flow: Flow<*>,
    @JvmField val router: RetouchRouteNavigator,
    @JvmField val callback: TextCallback,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UiFunctions.collectLatest(flow, ImageEventCollector(router, callback, null))
    }
}
