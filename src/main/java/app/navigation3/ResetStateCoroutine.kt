package app.navigation3

import h0.g3_2
import h0.u1_2
import kotlinx.coroutines.CoroutineScope

class ResetStateCoroutine(private val stateHolder: g3_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates the held state to Open
        val draggableState = stateHolder.a.a
        // The target is always Open, whatever the held state's current value.
        cb.c_2.K(draggableState, u1_2.Open, draggableState.k.f())
    }
}
