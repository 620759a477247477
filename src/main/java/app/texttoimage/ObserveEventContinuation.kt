/*
 * A suspending block that, each time it runs, wraps the nav source in an ImageSelectedEvent and
 * collects the given flow with it.
 */
package app.texttoimage

import app.navigation3.NavSource
import flows.collectWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveEventContinuation(
    private val scrollState: Flow<Any?>,
    private val contentState: NavSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = ImageSelectedEvent(contentState)
        scrollState.collectWith(request)
    }
}
