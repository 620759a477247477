/*
 * Collects the flow with collectLatest, so a new value cancels DeleteHistoryEvent's handling of
 * the previous one; collect suspends until the flow ends.
 */
package textinfo

import app.callback.TextCallback
import kotlinx.coroutines.flow.collectLatest
import reactive.ValueFlow

class TextInfoCollector(private val flow: ValueFlow, private val source: TextCallback) {
    suspend fun collect() {
        flow.collectLatest(DeleteHistoryEvent(source, null))
    }
}
