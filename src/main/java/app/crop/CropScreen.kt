package app.crop

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.callback.TextCallback
import app.crop.events.CropEventDispatcher
import app.crop.events.CropEffectHandler
import app.crop.events.CropSettleCollector
import app.crop.events.GoBack
import app.crop.events.SaveImage
import app.crop.state.rememberCropScreenState
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel

/**
 * The crop screen: the picked image under a crop frame. The top bar's confirm button (topBarCropEvent)
 * makes the view model send ImageSelectedEvent, the cropper then cuts the framed part out and hands it
 * back as SaveImage; the view model keeps it and sends OpenCropEvent, on which [onClose] is called with
 * "crop_route" (the route to pop).
 */
@Composable
fun CropScreen(viewModel: CropViewModel, onClose: (String) -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val screenState = rememberCropScreenState()
    val dispatcher = remember(viewModel) { CropEventDispatcher(viewModel) }
    val close by rememberUpdatedState(onClose)

    LaunchedEffect(viewModel) {
        val callback = TextCallback { route -> close(route) }
        CropSettleCollector(viewModel.eventsFlow, callback, CropEffectHandler(screenState))
    }

    BackHandler { dispatcher(GoBack.INSTANCE) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val image = state.imageBitmap
        if (image == null) {
            CircularProgressIndicator()
        } else {
            ImageCropper(
                image = image,
                cropNow = screenState.imageSelected.value,
                onCropped = { bitmap ->
                    screenState.imageSelected.value = false
                    dispatcher(SaveImage(bitmap))
                },
            )
        }
    }
}
