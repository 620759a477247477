package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest

internal class LoadSettingsJob(
    private val viewModel: MainViewModel,
) {
    suspend fun execute() {
        // Suspends until imageWorker completes; a newer value cancels an unfinished update.
        viewModel.imageGenerationRepository.imageWorker.collectLatest {
            (ProcessingStateUpdater(viewModel, null) as suspend (Int) -> Unit)(it.size)
        }
    }
}
