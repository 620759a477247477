/*
 * Loops until its coroutine is cancelled, stepping the counter through 1, 2, 3 each second.
 */
package app.gallery.generate

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class TickerLoop(
    private val counter: MutableIntState
) {
    suspend fun run() {
        while (true) {
            counter.intValue = (counter.intValue % 3) + 1
            delay(1000)
        }
    }
}
