package app.texttoimage

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.di.hilt.hiltViewModel
import app.images.ImagesDialog
import app.images.premiumState
import app.texttoimage2.GoBack
import app.texttoimage2.GoToPremScreen
import app.texttoimage2.OnActiveTextToImageFeature
import app.texttoimage2.launchModeHandling
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import prompt.ClearPromptFieldValue
import prompt.GenerationMode
import prompt.OnFocusedPrompt
import prompt.PromptStyleValue

/**
 * The text-to-image screen: [TextToImageContent] bound to [TextToImageViewModel], with the images
 * dialog on top. The view model's one-off events become navigation: back → [onGoBack], premium →
 * [onGoToPremium]; [onActiveFeature] gets OnActiveTextToImageFeature.
 */
@Composable
fun TextToImageScreen(
    onGoBack: () -> Unit,
    onGoToPremium: () -> Unit,
    modifier: Modifier = Modifier,
    onActiveFeature: (Boolean) -> Unit = {},
    viewModel: TextToImageViewModel = hiltViewModel(),
) {
    val promptState by viewModel.stylesState.collectAsState()
    val dialogState by viewModel.imagesDialogState.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.launchModeHandling()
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
        viewModel.events.receiveAsFlow().collect { event ->
            when (event) {
                is GoBackAction, is GoBack -> onGoBack()
                is GoToPremScreenAction, is GoToPremScreen -> onGoToPremium()
                is OnActiveTextToImageFeature -> onActiveFeature(event.active)
                // The main top bar's back on this screen arrives as Unit.
                Unit -> stepBack()
            }
        }
    }
    LaunchedEffect(viewModel) {
        viewModel.stylesEventFlow.collect { event ->
            if (event is OnFocusedPrompt) {
                Log.d("TextToImageScreen", "TextToImageScreen isFocusedPrompt: ${event.isFocusedPrompt}")
            }
        }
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
