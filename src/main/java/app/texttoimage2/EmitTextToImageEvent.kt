package app.texttoimage2

import app.error.ErrorReason
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Hands the [error] of a text-to-image request to the styles and prompt interactor
 * to be shown to the user.
 *
 * @param error The error reason of the request.
 */
suspend fun TextToImageViewModel.EmitTextToImageEvent(error: ErrorReason) {
    // The error may be null and is passed on unchecked.
    stylesAndPromptInteractor.showResultMessage(error)
}
