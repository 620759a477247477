package app.retouch

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.di.hilt.hiltViewModel
import app.snackbar.SnackbarType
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
        RetouchScreen(viewModel, controller) { effect -> handleRetouchEffect(effect, navController, controller, viewModel) }
    }
}

/**
 * What RetouchRouteEffect does, on a plain NavController. Saving with no stroke drawn goes nowhere: the
 * view model asks for the NOT_RETOUCHED_IMAGE snackbar ("Please retouch the image before sending") instead.
 */
suspend fun handleRetouchEffect(
    event: RetouchEvent,
    navController: NavController,
    controller: DrawingController,
    viewModel: RetouchViewModel,
) {
    when (event) {
        is GoBackEvent -> if (!navController.popBackStack(RetouchDestination.ROUTE, true)) navController.navigateUp()
        is GoToImageToImageStylesScreenEvent -> navController.navigate(RetouchDestination.STYLES_ROUTE)
        is GoToCropScreenEvent -> navController.navigate("crop_route")
        is OnSaveEvent -> {
            Log.d("TAG", "saveBitmaps: ")
            // Nothing drawn yet (canvas not laid out): nothing to save.
            if (controller.getCanvasSize().width == 0 || controller.getCanvasSize().height == 0) return
            if (controller.undoPaths.isEmpty()) return sendImagePayloadJob(viewModel, SnackbarType.NOT_RETOUCHED_IMAGE) {}
            val brushBitmap = controller.renderToBitmap(controller.backgroundImage.value)
            val backgroundBitmap = controller.renderToBitmap(null)
            controller.pathChannel.send(Pair(brushBitmap, backgroundBitmap))
        }
    }
}
