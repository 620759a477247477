/*
 * Supplies objects by index through a zero-argument function. Each companion constant wraps a
 * fixed index, and invoke builds the matching value on every call, so indices 7 to 9 give a new
 * object each time.
 */
package app.navigation.events

import android.os.Handler
import android.os.Looper
import app.animation.AnimationSpecs
import ui.animation.AnimationTransitions
import app.tracking.TrackingDispatcher

class DependencyProvider(private val index: Int) : Function0<Any?> {

    companion object {
        val ZERO = DependencyProvider(0)
        val ONE = DependencyProvider(1)
        val TWO = DependencyProvider(2)
        val FOUR = DependencyProvider(4)
        val FIVE = DependencyProvider(5)
        val SIX = DependencyProvider(6)
        val MAIN_HANDLER = DependencyProvider(7)
        val PAIR_FACTORY = DependencyProvider(8)
        val TRIPLE_FACTORY = DependencyProvider(9)
        /**
         * Index 10, like any index outside 0 to 9, falls through to else and yields null.
         */
        val NULL_PROVIDER = DependencyProvider(10)
    }

    override fun invoke(): Any? {
        return when (index) {
            // indices 0 to 6 only yield Unit
            0, 1, 2, 3, 4, 5, 6 -> Unit
            // Bound to the main looper, so work posted to this handler runs on the main thread.
            7 -> Handler(Looper.getMainLooper())
            8 -> AnimationSpecs(
                TrackingDispatcher(10),
                TrackingDispatcher(11)
            )
            9 -> AnimationTransitions(
                TrackingDispatcher(14),
                TrackingDispatcher(15),
                12
            )
            else -> null
        }
    }
}
