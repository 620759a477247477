package app.texttoimage

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.callback.PremiumCallback
import app.callback.TextCallback
import app.di.hilt.hiltViewModel
import app.images.ImagesDialog
import app.images.premiumState
import app.texttoimage2.ResetTextToImageState
import app.texttoimage2.TextToImageFlowCollector
import app.texttoimage2.UiEvent
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import prompt.ClearPromptFieldValue
import prompt.GenerationMode
import prompt.PromptEvent
import prompt.PromptStyleValue

/**
 * The text-to-image screen: [TextToImageContent] bound to [TextToImageViewModel], with the images
 * dialog on top. The view model's one-off events become navigation: back → [onGoBack], premium →
 * [onGoToPremium]; its UiEvents go through TextToImageEffectHandler ([onActiveFeature] gets
 * OnActiveTextToImageFeature). The panel's focus events go through PromptStateHandler to
 * [onPromptFocus]. While the screen is shown, the step machine runs (ResetTextToImageState with
 * ModeChangeHandler, TextToImageFlowCollector with PromptStateUpdate).
 */
@Composable
fun TextToImageScreen(
    onGoBack: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    onActiveFeature: (Boolean) -> Unit = {},
    onPromptFocus: (Boolean) -> Unit = {},
    viewModel: TextToImageViewModel = hiltViewModel(),
) {
    val promptState by viewModel.stylesState.collectAsState()
    val dialogState by viewModel.imagesDialogState.collectAsState()

    LaunchedEffect(viewModel) {
        launch { viewModel.ResetTextToImageState() }
        viewModel.TextToImageFlowCollector()
    }
    // Back (system or top bar) first steps back through the panel: styles → prompt → cleared
    // prompt, and only then leaves the screen.
    val stepBack: () -> Unit = {
        val panel = viewModel.stylesAndPromptInteractor
        when (panel.state.value.stylesAndPromptType) {
            GenerationMode.STYLES -> panel.onEvent(PromptStyleValue(GenerationMode.PROMPT))
            GenerationMode.PROMPT -> panel.onEvent(ClearPromptFieldValue.INSTANCE)
            else -> viewModel.handleEvent(GoBackAction.INSTANCE)
        }
    }
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        val effects = TextToImageEffectHandler(
            onActiveFeature, PremiumCallback { onGoToPremium() }, TextCallback { onGoBack() }, null
        ) as suspend (UiEvent) -> Unit
        viewModel.events.receiveAsFlow().collect { event ->
            when (event) {
                is GoBackAction -> onGoBack()
                is GoToPremScreenAction -> onGoToPremium()
                is UiEvent -> effects(event)
                // The main top bar's back on this screen arrives as Unit.
                Unit -> stepBack()
            }
        }
    }
    LaunchedEffect(viewModel) {
        @Suppress("UNCHECKED_CAST")
        viewModel.stylesEventFlow.collectLatest(PromptStateHandler(onPromptFocus, null) as suspend (PromptEvent) -> Unit)
    }
    BackHandler { stepBack() }

    TextToImageContent(
        state = promptState,
        onPromptEvent = { viewModel.stylesAndPromptInteractor.onEvent(it) },
        onAction = { viewModel.handleEvent(it) },
        modifier = modifier,
        imagesDialog = {
            ImagesDialog(
                state = dialogState,
                isPremium = viewModel.imagesDialogInteractor.premiumState(),
                onEvent = { viewModel.imagesDialogInteractor.onEvent(it, onGoToPremium) },
            )
        },
    )
}
