package app.common

import app.snackbar.SnackbarType as SnackbarMessage

class ShowSnackbarAction(
    private val viewModel: AppViewModel,
    private val message: SnackbarMessage,
    private val onAction: () -> Unit
) {
    /**
     * The controller must be a SnackbarControllerImpl; message and action go together.
     */
    suspend fun run() {
        viewModel.snackbarController.send(Pair(message, onAction))
    }
}
