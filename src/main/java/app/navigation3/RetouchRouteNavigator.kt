package app.navigation3

import l0.s3_2
import n7.RetouchRoute
import app.navigation2.ImageToImageStylesDestination
import sg.navigateToDestination
import sk.currentRoute
import u3.s0_2
import app.util.popRoute

class RetouchRouteNavigator(val navController: s0_2, val routeState: s3_2) {

    fun navigate() {
        // Compared to the current route only once, before any pop.
        val routeIsRetouch = currentRoute(routeState) == "retouch_route"

        // Popping the retouch screen first keeps the styles destination from being pushed on top
        // of it.
        if (routeIsRetouch) {
            navController.popRoute(RetouchRoute)
        }

        navController.navigateToDestination(ImageToImageStylesDestination)
    }
}
