package app.util

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.images.ImagesDialog
import app.images.premiumState
import app.texttoimage.OtherActivityHolder
import app.texttoimage.TextToImageContent
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel

/**
 * The styles step of image to image: the picture to send (cropped/retouched, else the picked
 * photo) above the prompt-and-styles panel of text to image (prompt optional); its main button
 * generates (ImageToImageStylesViewModel.generate: prompt checks, ad if any, then the image is
 * uploaded and used as the image prompt). Results open in the images dialog.
 */
@Composable
fun ImageToImageStylesScreen(
    viewModel: ImageToImageStylesViewModel,
    onGoBack: () -> Unit,
    onGoToPremium: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val promptState by viewModel.stylesAndPromptState.collectAsState()
    val dialogState by viewModel.imagesDialogFlow.collectAsState()
    BackHandler { onGoBack() }

    Column(modifier = Modifier.fillMaxSize()) {
        Image(
            bitmap = state.imageBitmap,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().height(160.dp).padding(top = 8.dp).testTag("image_to_send"),
        )
        TextToImageContent(
            state = promptState,
            onPromptEvent = { viewModel.stylesAndPromptInteractor.onEvent(it) },
            // Only the main button means something here; the random prompt is text to image's.
            onAction = { if (it is OtherActivityHolder) viewModel.generate(it.activity) },
            modifier = Modifier.weight(1f),
            imagesDialog = {
                ImagesDialog(
                    state = dialogState,
                    isPremium = viewModel.imagesDialogInteractor.premiumState(),
                    onEvent = { viewModel.imagesDialogInteractor.onEvent(it, onGoToPremium) },
                )
            },
        )
    }
}
