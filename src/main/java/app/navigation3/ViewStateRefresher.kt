/*
 * Suspends until the drawer close animation ends or is cancelled.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState

/** Closes the navigation drawer. */
class ViewStateRefresher(
    private val appState: ScaffoldState
) {
    suspend fun refresh() {
        appState.drawerState.close()
    }
}
