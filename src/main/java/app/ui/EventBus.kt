package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A [SnackbarController] on a shared flow: every collector present when an event is sent gets it; an
 * event sent while nobody collects is dropped (a top-bar tap is not replayed to a screen opened later).
 */
class EventBus : SnackbarController {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    override val events: Flow<Any> = flow.asSharedFlow()

    override suspend fun send(event: Any) {
        flow.emit(event)
    }
}
