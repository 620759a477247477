/*
 * Hands an error reason to the styles-and-prompt interactor as a result message;
 * SendImage2ImageRequestCoroutine passes this as its event handler.
 */
package app.imagetoimage

import app.error.ErrorReason
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel

class EmitEventCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {

    suspend operator fun invoke(message: ErrorReason) {
        viewModel.stylesAndPromptInteractor.showResultMessage(message)
    }
}
