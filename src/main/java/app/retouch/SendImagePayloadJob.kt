/*
 * Sends the snackbar type and the unauthorized callback to the view model's snackbar controller
 * together as one Pair.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import app.snackbar.SnackbarType

internal suspend fun sendImagePayloadJob(
    viewModel: RetouchViewModel,
    imagePayload: SnackbarType,
    onUnauthorized: () -> Unit,
) {
    viewModel.snackbarController.send(Pair(imagePayload, onUnauthorized))
}
