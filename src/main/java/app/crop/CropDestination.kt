/*
 * Makes the crop screen a navigation destination with no arguments, whose content builds the
 * screen from a Hilt-provided CropViewModel and the current nav controller.
 */
package app.crop

import androidx.compose.runtime.Composable
import app.di.hilt.hiltViewModel
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The crop screen's place in the nav graph ("crop_route", no arguments); closing pops the route. */
object CropDestination : DirectionDestinationSpec {
    const val ROUTE = "crop_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = hiltViewModel<CropViewModel>()
        val navController = navController
        // popBackStack returns false when route is not on the back stack; navigateUp is then used,
        // so closing still moves back a level.
        CropScreen(viewModel) { route ->
            if (!navController.popBackStack(route, true)) navController.navigateUp()
        }
    }
}
