package app.imagetoimage

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image2image.ui.DismissDialogEvent
import app.image2image.ui.ImageStylesRoute
import app.image2image.ui.ShowErrorEvent
import app.image2image.ui.ShowLoadingEvent
import app.image2image.ui.StartGenerationEvent
import app.image2image.ui.ViewModelEventHandler
import app.imagetoimage2.ClearLoadingEvent
import app.imagetoimage2.ImageTitleEvent
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The image-to-image start screen ("image_to_image_route"): "Upload photo" asks for the photos
 * permission, then opens the gallery picker (PickVisualMedia, images only); refused, the app's
 * settings open; the picked photo goes into the phone bitmap saver and
 * [onPhotoReady] is called (the host goes on to retouch, where crop and styles are). A photo
 * picked earlier is shown with "Next" ([onPhotoReady] again). Back is [onBack].
 */
@Composable
fun ImageToImageScreen(
    viewModel: ImageToImageViewModel,
    onPhotoReady: () -> Unit,
    onBack: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val photo by viewModel.phoneBitmapSaver.bitmapState.collectAsState()
    val ready by rememberUpdatedState(onPhotoReady)
    val onEvent = remember(viewModel) { ViewModelEventHandler(viewModel) }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        // Nothing picked (the picker was closed): stay here. The loading dialog is on while the photo is read.
        if (uri != null) {
            onEvent(ShowLoadingEvent)
            onEvent(ImageStylesRoute(uri))
        }
    }
    // The photos are read with the user's leave; once refused, it can only be given in the app's
    // settings, which the view model opens (ShowErrorEvent).
    val photos = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    val askPhotos = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        else onEvent(ShowErrorEvent)
    }
    LaunchedEffect(viewModel) {
        viewModel.events.receiveAsFlow().collect { event ->
            when (event) {
                ImageTitleEvent -> askPhotos.launch(photos)
                ClearLoadingEvent -> {
                    onEvent(DismissDialogEvent)
                    ready()
                }
            }
        }
    }
    BackHandler { onBack() }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.pick_a_photo_to_restyle), style = MaterialTheme.typography.titleMedium)
        photo?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).testTag("picked_photo"),
            )
        }
        if (state.isShowingDialog) {
            CircularProgressIndicator()
            Text(text = stringResource(R.string.loading_photo))
        }
        Button(
            onClick = { onEvent(StartGenerationEvent) },
            enabled = !state.isShowingDialog,
            modifier = Modifier.fillMaxWidth().testTag("upload_photo"),
        ) {
            Text(text = stringResource(R.string.upload_photo))
        }
        if (photo != null) {
            OutlinedButton(onClick = onPhotoReady, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.next))
            }
        }
    }
}
