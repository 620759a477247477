package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Observes the prompt's text in the panel's state and forwards each distinct emitted
 * [mode] to [PromptStateUpdate].
 */
suspend fun TextToImageViewModel.TextToImageFlowCollector() {
    // Repeated modes are dropped, and a new mode cancels any PromptStateUpdate still running.
    stylesState.map { it.promptFieldValue.text }.distinctUntilChanged().collectLatest { mode ->
        (PromptStateUpdate(this, null) as suspend (String) -> Unit)(mode)
    }
}
