/*
 * A suspend function object that closes the drawer of the given ScaffoldState, ignoring the scope
 * it is passed.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import kotlinx.coroutines.CoroutineScope

class StateLoader(val stateHolder: ScaffoldState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHolder.drawerState.close()
    }

}
