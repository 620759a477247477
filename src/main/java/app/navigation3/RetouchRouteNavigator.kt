/*
 * Leaves the retouch screen for the image-to-image styles screen. When the current back stack
 * entry's route is "retouch_route", that entry is popped first.
 */
package app.navigation3

import androidx.compose.runtime.State
import app.retouch.RetouchDestination as RetouchRoute
import app.navigation2.ImageToImageStylesRoute as ImageToImageStylesDestination
import com.ramcosta.composedestinations.navigation.navigate as navigateToDestination
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.util.popRoute

class RetouchRouteNavigator(val navController: NavHostController, val routeState: State<NavBackStackEntry?>) {

    fun navigate() {
        val routeIsRetouch = currentRoute(routeState) == "retouch_route"

        if (routeIsRetouch) {
            navController.popRoute(RetouchRoute)
        }

        // Runs on every call, whether or not anything was popped.
        navController.navigateToDestination(ImageToImageStylesDestination)
    }
}
