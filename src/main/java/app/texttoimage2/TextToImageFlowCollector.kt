package app.texttoimage2

import app.painter.MappedFlow
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Observes a mapped view of the UI state and forwards each distinct emitted
 * [mode] to [TextToImageViewModel.PromptStateUpdate].
 */
suspend fun TextToImageViewModel.TextToImageFlowCollector() {
    // Repeated modes are dropped, and a new mode cancels any PromptStateUpdate still running.
    MappedFlow(uiState, 6).distinctUntilChanged().collectLatest { mode ->
        PromptStateUpdate(mode)
    }
}
