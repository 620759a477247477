package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import prompt.GenerationMode

/**
 * Resets the styles and prompt interactor to [GenerationMode.NONE] and then
 * collects the distinct modes of the panel's state via [ModeChangeHandler].
 */
suspend fun TextToImageViewModel.ResetTextToImageState() {
    // The reset happens before collecting, so every collected mode applies on top of NONE.
    stylesAndPromptInteractor.setStylesAndPromptType(GenerationMode.NONE)
    // Repeated modes are dropped, and a new mode cancels an unfinished ModeChangeHandler.
    stylesState.map { it.stylesAndPromptType }.distinctUntilChanged().collectLatest { mode ->
        (ModeChangeHandler(this, null) as suspend (GenerationMode?) -> Unit)(mode)
    }
}
