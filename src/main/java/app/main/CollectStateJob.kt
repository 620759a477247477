/*
 * Forwards each snackbar state from the controller to ApplyLoadedStateJob, and a newer state
 * cancels a send still pending.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import app.snackbar.SnackbarData

internal class CollectStateJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        viewModel.snackbarController.observe().collectLatest { state ->
            ApplyLoadedStateJob(viewModel).execute(state as Triple<*, SnackbarData, () -> Unit>)
        }
    }
}
