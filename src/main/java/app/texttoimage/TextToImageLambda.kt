/*
 * Adapts single-argument callbacks from image generation into TextToImageViewModel actions. A
 * saved-image result becomes a SaveImageEvent, and an intermediate image with its progress updates
 * the images dialog.
 */
package app.texttoimage

import android.util.Log
import app.image.domain.BratevioIntermediateImageDomain
import app.image.model.BratevioIntermediateImagePresentationModel
import app.images.ImageDialogState
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import result.ResultEmpty
import result.ResultSuccess
import result.ResultWrapper

// kind selects which of the view model's callbacks this instance runs.
class TextToImageLambda(
    private val viewModel: TextToImageViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ResultWrapper
                // Only ResultSuccess continues: a success with value 42 sends
                // SaveImageEvent(imageId = 42L), while empty or other results are dropped
                // silently.
                if (result is ResultEmpty || result !is ResultSuccess) return
                val send = SaveImageEvent(imageId = (result.value as Number).toLong())
                viewModel.handleEvent(send)
            }
            else -> {
                val bratevioIntermediateImageDomain = p1 as BratevioIntermediateImageDomain
                Log.d("TextToImageViewModel", "sendTextToImageRequest: $bratevioIntermediateImageDomain")
                // Frames are applied only while the dialog state reports loading, so intermediate
                // images that arrive after loading has ended are ignored.
                if ((viewModel.imagesDialogInteractor.dialogState.value as ImageDialogState).isLoading) {
                    viewModel.imagesDialogInteractor.setDialog(
                        BratevioIntermediateImagePresentationModel(
                            bitmap = bratevioIntermediateImageDomain.bitmap,
                            progress = bratevioIntermediateImageDomain.progress
                        )
                    )
                }
            }
        }
    }
}
