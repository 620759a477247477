package app.texttoimage2

import android.util.Log
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel

/**
 * Handles failures that occur while sending a text-to-image request.
 *
 * Logs the failure [msg] and shows the server-error message to the user.
 *
 * @param msg The error message produced by the failed request.
 */
suspend fun TextToImageViewModel.ShowTextToImageError(msg: String) {
    // The raw message only goes to the debug log.
    Log.d("TEST", "sendTextToImageRequest error, error = $msg")
    // The user sees this fixed text whatever the message was.
    stylesAndPromptInteractor.showMessage(R.string.server_error)
}
