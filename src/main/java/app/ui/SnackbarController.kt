package app.ui

import kotlinx.coroutines.flow.Flow

/**
 * An app-wide event bus: the top bar sends its button events (crop, retouch, navigation) through one
 * instance each, and the snackbar messages go through another. Screens and view models collect them.
 * asFlow(), updates() and observe() are the names the callers use for [events].
 */
interface SnackbarController {
    val events: Flow<Any>

    fun asFlow(): Flow<Any> = events

    fun updates(): Flow<Any> = events

    fun observe(): Flow<Any> = events

    suspend fun send(event: Any)
}
