package app.navigation2

import androidx.compose.runtime.Composable
import app.di.hilt.hiltViewModel
import app.util.ImageToImageStylesScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The styles step of image to image ("image_to_image_styles_route", no arguments), what the
 * first commit's ImageToImageStylesDestination declares in the older generated-spec shape. Back
 * goes up (to retouch); premium opens "prem_route".
 */
object ImageToImageStylesRoute : DirectionDestinationSpec {
    const val ROUTE = "image_to_image_styles_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navController = navController
        ImageToImageStylesScreen(
            viewModel = hiltViewModel(),
            onGoBack = { navController.navigateUp() },
            onGoToPremium = { navController.navigate("prem_route") },
        )
    }
}
