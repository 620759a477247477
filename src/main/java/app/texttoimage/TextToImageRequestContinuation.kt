/*
 * A suspending block that builds an ImageFetchDao from the nav repository and the save and text
 * callbacks, then collects the given flow with it on every run.
 */
package app.texttoimage

import app.callback.SaveCallback
import app.callback.TextCallback
import app.navigation3.NavRepository
import flows.collectWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TextToImageRequestContinuation(
    private val scrollState: Flow<Any?>,
    private val contentState: NavRepository,
    private val position: SaveCallback,
    private val cameraZoom: TextCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = ImageFetchDao(contentState, position, cameraZoom)
        scrollState.collectWith(request)
    }
}
