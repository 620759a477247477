package textinfo

import app.callback.TextCallback
import app.textinfo.TextInfoEvent
import ui.navigation.TextInfoDestination
import kotlin.coroutines.Continuation

/**
 * Collector of the text-info screen's events ([TextInfoCollector]): the back event hands the
 * screen's route to [source], which leaves it. The continuation argument of the compiled lambda is unused.
 */
class DeleteHistoryEvent(private val source: TextCallback, completion: Continuation<*>?) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        if (event == TextInfoEvent) source.invoke(TextInfoDestination.route)
    }
}
