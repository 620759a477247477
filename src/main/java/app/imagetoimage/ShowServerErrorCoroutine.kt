/*
 * Handles a failed image-to-image request: the raw error text is only logged at debug level, while
 * the user sees the generic server_error string.
 */
package app.imagetoimage

import android.util.Log
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.image2imagestyles.presentation.viewmodels.ImageToImageStylesViewModel

class ShowServerErrorCoroutine(
    private val viewModel: ImageToImageStylesViewModel
) {
    suspend operator fun invoke(errorMessage: String) {
        Log.d("TAG", "sendImage2ImageRequest error, error = $errorMessage ")
        viewModel.stylesAndPromptInteractor.showMessage(R.string.server_error)
    }
}
