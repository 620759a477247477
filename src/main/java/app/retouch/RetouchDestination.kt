package app.retouch

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.di.hilt.hiltViewModel
import bitmap.DrawingController
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The retouch screen's place in the nav graph ("retouch_route", no arguments).
 * Effects: back pops "retouch_route", crop opens "crop_route", styles opens "image_to_image_styles_route",
 * save renders the drawing (with and without the image) into the controller's path channel.
 */
object RetouchDestination : DirectionDestinationSpec {
    const val ROUTE = "retouch_route"
    const val STYLES_ROUTE = "image_to_image_styles_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = hiltViewModel<RetouchViewModel>()
        val controller = rememberDrawingController()
        val navController = navController
        RetouchScreen(viewModel, controller) { effect -> handleRetouchEffect(effect, navController, controller) }
    }
}

/** What RetouchRouteEffect does, on a plain NavController. */
suspend fun handleRetouchEffect(event: RetouchEvent, navController: NavController, controller: DrawingController) {
    when (event) {
        is GoBackEvent -> if (!navController.popBackStack(RetouchDestination.ROUTE, true)) navController.navigateUp()
        is GoToImageToImageStylesScreenEvent -> navController.navigate(RetouchDestination.STYLES_ROUTE)
        is GoToCropScreenEvent -> navController.navigate("crop_route")
        is OnSaveEvent -> {
            Log.d("TAG", "saveBitmaps: ")
            // Nothing drawn yet (canvas not laid out): nothing to save.
            if (controller.getCanvasSize().width == 0 || controller.getCanvasSize().height == 0) return
            val brushBitmap = controller.renderToBitmap(controller.backgroundImage.value)
            val backgroundBitmap = controller.renderToBitmap(null)
            controller.pathChannel.send(Pair(brushBitmap, backgroundBitmap))
        }
    }
}
