package app.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.Callable

/**
 * While [observer] is registered, re-runs [callable] for every signal received on [flow]
 * and sends each result to [collector].
 */
class FlowPollingCoroutine(
    val database: RoomDatabase,
    val observer: InvalidationTracker.Observer,
    val flow: Channel<Unit>,
    val callable: Callable<*>,
    val collector: Channel<Any?>,
) {

    suspend fun run() {
        // The observer is added before waiting, and finally removes it even on cancellation or
        // when the callable throws.
        this.database.invalidationTracker.addObserver(observer)
        try {
            val iterator = flow.iterator()
            // hasNext suspends until a signal arrives; the loop ends when the channel is closed.
            while (iterator.hasNext()) {
                iterator.next()
                val result: Any? = callable.call()
                collector.send(result)
            }
        } finally {
            this.database.invalidationTracker.removeObserver(observer)
        }
    }
}
