/*
 * Emits the single premium-screen navigation event into the view model's event channel.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel

/**
 * Load Main Flow Coroutine
 */
suspend fun LoadMainFlowCoroutine(viewModel: MainViewModel) {
    viewModel.eventChannel.emit(GoToPremScreen.INSTANCE)
}
