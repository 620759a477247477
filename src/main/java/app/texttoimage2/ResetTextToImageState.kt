package app.texttoimage2

import app.painter.MappedFlow
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import prompt.GenerationMode

/**
 * Resets the styles and prompt interactor to [GenerationMode.NONE] and then
 * collects the distinct values of a mapped view of the UI state via [ModeChangeHandler].
 */
suspend fun TextToImageViewModel.ResetTextToImageState() {
    // The reset happens before collecting, so every collected mode applies on top of NONE.
    stylesAndPromptInteractor.setStylesAndPromptType(GenerationMode.NONE)
    // Repeated modes are dropped, and a new mode cancels an unfinished ModeChangeHandler.
    MappedFlow(uiState, 7).distinctUntilChanged().collectLatest { mode ->
        ModeChangeHandler(mode)
    }
}
