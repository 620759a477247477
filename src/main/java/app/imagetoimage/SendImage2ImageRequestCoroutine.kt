/*
 * Sends a bitmap, prompt and optional style to the image generation repository. Progress updates
 * are shown in a dialog, and the final result is routed to the success, event or server-error
 * handler.
 */
package app.imagetoimage

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.image.domain.ImageStyle
import app.image.model.ImageStyleModel
import app.image.model.BratevioIntermediateImagePresentationModel
import app.result.handle
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel
import kotlinx.coroutines.launch

class SendImage2ImageRequestCoroutine(
    private val viewModel: ImageToImageStylesViewModel,
    private val prompt: String,
    private val bitmap: Bitmap,
    private val style: ImageStyleModel?
) {

    suspend operator fun invoke() {
        // A non-null style is mapped by name through ImageStyle.valueOf, which throws when no
        // constant matches. Each progress callback launches its own viewModelScope coroutine that
        // shows the intermediate bitmap and progress.
        val result = viewModel.navigationHelper.imageGenerationRepository.sendImageToImageRequest(
            bitmap, style?.let { ImageStyle.valueOf(it.name) }, prompt
        ) { f ->
            viewModel.viewModelScope.launch {
                viewModel.imagesDialogInteractor.setDialog(BratevioIntermediateImagePresentationModel(f.bitmap, f.progress))
            }
        }
        // Dispatch the outcome to the success, event and error handlers
        result.handle(
            { HandleSuccessCoroutine(viewModel)(it) },
            { EmitEventCoroutine(viewModel)(it) },
            { ShowServerErrorCoroutine(viewModel)(it) }
        )
    }
}
