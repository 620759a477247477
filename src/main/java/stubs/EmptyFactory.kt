package stubs

import app.ui.SnackbarController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app's event bus behind [SnackbarController] (one instance per bus: the top-bar events and the
 * snackbar messages). Events sent before anyone collects wait in the buffer; each goes to one collector.
 */
class EmptyFactory : SnackbarController {
    private val channel = Channel<Any>(Channel.BUFFERED)

    override val events: Flow<Any> = channel.receiveAsFlow()

    override suspend fun send(event: Any) {
        channel.send(event)
    }

    /** Sends a snackbar message: its kind and the action its button runs. */
    suspend fun showSnackbar(message: Pair<*, () -> Unit>) = send(message)
}
