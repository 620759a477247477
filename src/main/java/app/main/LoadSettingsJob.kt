package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LoadSettingsJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        // Suspends until imageWorker completes; a newer value cancels an unfinished onEvent.
        viewModel.imageGenerationRepository.imageWorker.collectLatest {
            viewModel.onEvent(it)
        }
    }
}
