package app.texttoimage2

import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import prompt.GeneralButtonType
import prompt.GenerationMode

/**
 * The screen's step machine (what ResetTextToImageState + ModeChangeHandler and
 * TextToImageFlowCollector do in the first commit; the prompt step runs the first commit's
 * PromptStateUpdate), run while the screen is shown:
 * - starts in NONE;
 * - a non-blank prompt moves NONE to PROMPT, a blank prompt moves any step back to NONE;
 * - PROMPT: images dialog not loading, no style, styles hidden, main button CONTINUE;
 * - STYLES: styles shown, main button GENERATE (the chosen style is kept);
 * - NONE: styles hidden, no style, empty prompt.
 */
suspend fun TextToImageViewModel.launchModeHandling() = coroutineScope {
    val panel = stylesAndPromptInteractor
    panel.setStylesAndPromptType(GenerationMode.NONE)

    launch {
        stylesState.map { it.stylesAndPromptType }.distinctUntilChanged().collectLatest { mode ->
            when (mode) {
                GenerationMode.PROMPT -> {
                    imagesDialogInteractor.setLoading(false)
                    panel.setSelectedStyle(null)
                    panel.setStylesVisible(false)
                    panel.setGeneralButtonType(GeneralButtonType.CONTINUE)
                }
                GenerationMode.STYLES -> {
                    imagesDialogInteractor.setLoading(false)
                    panel.setStylesVisible(true)
                    panel.setGeneralButtonType(GeneralButtonType.GENERATE)
                }
                GenerationMode.NONE, null -> {
                    panel.setStylesVisible(false)
                    panel.setSelectedStyle(null)
                    panel.setPromptFieldValue(androidx.compose.ui.text.input.TextFieldValue(""))
                }
            }
        }
    }

    // The prompt's text drives the step through the first commit's PromptStateUpdate (a
    // non-blank prompt moves NONE to PROMPT, a blank one goes back to NONE).
    launch {
        @Suppress("UNCHECKED_CAST")
        val onPrompt = PromptStateUpdate(this@launchModeHandling, null) as suspend (String) -> Unit
        stylesState.map { it.promptFieldValue.text }.distinctUntilChanged().collectLatest(onPrompt)
    }
}
