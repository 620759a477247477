package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * An app-wide event bus: the top bar sends its button events (crop, retouch, navigation) through one
 * instance each, and the snackbar messages go through another. Screens and view models collect them.
 * asFlow(), updates() and observe() are the names the callers use for [events].
 */
interface SnackbarController {
    val events: Flow<Any>

    fun asFlow(): Flow<Any> = events

    fun updates(): Flow<Any> = events

    /**
     * The snackbar role: a message is sent as a Pair of its kind and its action, and read here as a
     * Triple(time sent, kind, action) (the main view model ignores the first element). Other events pass as they are.
     */
    fun observe(): Flow<Any> = events.map { if (it is Pair<*, *>) Triple(System.currentTimeMillis(), it.first, it.second) else it }

    suspend fun send(event: Any)
}
