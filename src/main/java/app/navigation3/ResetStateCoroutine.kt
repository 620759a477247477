/*
 * A suspend block for launch that opens the scaffold's drawer and suspends until the opening
 * finishes; the scope parameter is not used.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class ResetStateCoroutine(private val stateHolder: ScaffoldState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Animates the held state to Open
        val draggableState = stateHolder.drawerState
        draggableState.open()
    }
}
