package app.imagetoimage

import androidx.compose.runtime.Composable
import app.callback.TextCallback
import app.di.hilt.hiltViewModel
import app.navigation2.ImageToImageStylesRoute
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The image-to-image start screen in the nav graph ("image_to_image_route"). A picked photo goes
 * on to "retouch_route" (whose crop and styles buttons lead to "crop_route" and
 * [ImageToImageStylesRoute]); back goes through the host's TextCallback (RouteChangeHandler) with
 * this route, which leads to the drawer's home.
 */
object ImageToImageDestination : DirectionDestinationSpec {
    const val ROUTE = "image_to_image_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val onRouteChange = buildDependencies().require<TextCallback>()
        val navController = navController
        ImageToImageScreen(
            viewModel = hiltViewModel(),
            onPhotoReady = { navController.navigate("retouch_route") },
            onBack = { onRouteChange.invoke(ROUTE) },
        )
    }
}
