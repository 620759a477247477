package app.retouch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.callback.TextCallback
import app.navigation.events.RetouchRouteEffect
import app.navigation3.NavigatorHost
import app.navigation3.RetouchRouteNavigator
import app.di.hilt.hiltViewModel
import app.snackbar.SnackbarType
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The retouch screen's place in the nav graph ("retouch_route", no arguments).
 * Effects (RetouchRouteEffect): back goes through the host's TextCallback with this route, crop opens
 * "crop_route", styles opens "image_to_image_styles_route" in place of retouch (RetouchRouteNavigator),
 * save renders the drawing (with and without the image) into the controller's path channel; with no
 * stroke drawn it shows the "retouch first" snackbar and stays.
 */
object RetouchDestination : DirectionDestinationSpec {
    const val ROUTE = "retouch_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = hiltViewModel<RetouchViewModel>()
        val controller = rememberDrawingController()
        val onRouteChange = buildDependencies().require<TextCallback>()
        // The host's controller (rememberNavController gives a NavHostController).
        val navController = navController as NavHostController
        val routeState = navController.currentBackStackEntryAsState()
        val onEffect = remember(navController, controller, onRouteChange) {
            RetouchRouteEffect(onRouteChange, RetouchRouteNavigator(navController, routeState), NavigatorHost(navController), controller)
        }
        RetouchScreen(viewModel, controller) { effect ->
            // Saving with no stroke drawn goes nowhere: the view model asks for the NOT_RETOUCHED_IMAGE
            // snackbar ("Please retouch the image before sending") instead.
            if (effect is OnSaveEvent && controller.undoPaths.isEmpty()) {
                sendImagePayloadJob(viewModel, SnackbarType.NOT_RETOUCHED_IMAGE) {}
            } else {
                onEffect(effect)
            }
        }
    }
}
