/*
 * Passes a snackbar message type, paired with its action callback, to the view model's
 * snackbarController.
 */
package app.common

import app.snackbar.SnackbarType
import stubs.EmptyFactory as SnackbarControllerImpl

class ShowSnackbarAction(
    private val viewModel: AppViewModel,
    private val message: SnackbarType,
    private val onAction: () -> Unit
) {
    suspend fun run() {
        (viewModel.snackbarController as SnackbarControllerImpl).showSnackbar(Pair(message, onAction))
    }
}
