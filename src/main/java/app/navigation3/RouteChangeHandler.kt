/*
 * Decides what a route selection does. The drawer state is checked first. Only when the drawer is
 * closed does the route choose between running the text-to-image callback, opening the drawer
 * destination, or navigating up for any other route.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import app.callback.TextCallback
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.drawer.DrawerDestination
import ui.navigation.TextInfoDestination

/** Closes an open drawer, otherwise handles the selected route. */
class RouteChangeHandler(
    private val appState: ScaffoldState,
    private val scope: CoroutineScope,
    private val onTextToImage: () -> Unit,
    private val navController: NavHostController,
) : TextCallback {
    override fun invoke(route: String) {
        when {
            // An open drawer takes precedence over any route. Closing the drawer suspends, so it
            // is launched in scope, and the selected route is then ignored.
            appState.drawerState.isOpen -> scope.launch { ViewStateRefresher(appState = appState).refresh() }
            route == "text_to_image_route" -> onTextToImage.invoke()
            route == "image_to_image_route" || route == "history_route" || route == TextInfoDestination.route ->
                navController.navigate(DrawerDestination)

            else -> navController.navigateUp()
        }
    }
}
