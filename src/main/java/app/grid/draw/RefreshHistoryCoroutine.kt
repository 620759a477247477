package app.grid.draw

import app.callback.EventCallback
import app.callback.TextCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import session.HistorySession

// Hands every new value of the flow to the handler, cancelling the previous handling.
suspend fun refreshHistoryCoroutine(
    context: Flow<*>,
    repository: EventCallback,
    cache: TextCallback,
    session: HistorySession
) {
    // Suspends until the flow completes; a slow handler is cancelled once a newer value arrives.
    context.collectLatest(MainScreenEventHandler(repository, cache, session))
}
