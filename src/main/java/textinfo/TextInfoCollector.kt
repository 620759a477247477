package textinfo

import app.callback.TextCallback
import io.files.ComposeUtils
import reactive.ValueFlow

class TextInfoCollector(private val flow: ValueFlow, private val source: TextCallback) {
    /**
     * Collects flow through ComposeUtils, with a DeleteHistoryEvent wrapping source.
     */
    suspend fun collect() {
        ComposeUtils.collectFlow(flow, DeleteHistoryEvent(source, null))
    }
}
