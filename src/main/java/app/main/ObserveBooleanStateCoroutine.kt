/*
 * Sends the no-internet navigation event only when the state is false; true does nothing.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.CoreViewModel

suspend fun ObserveBooleanStateCoroutine(
    viewModel: CoreViewModel,
    internetState: Boolean,
) {
    if (!internetState) {
        viewModel.eventChannel.send(GoToNoInternetScreen.INSTANCE)
    }
}
