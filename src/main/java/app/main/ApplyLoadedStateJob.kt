/*
 * Turns one snackbar state into a ShowSnackbar event, ignoring the triple's first element, and
 * sends it on the view model's event channel.
 */
package app.main

import app.snackbar.SnackbarData
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

internal class ApplyLoadedStateJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute(state: Triple<*, SnackbarData, () -> Unit>) {
        viewModel.eventChannel.send(
            ShowSnackbar(
                snackbarType = state.second,
                resources = viewModel.resources,
                result = state.third,
            )
        )
    }
}
