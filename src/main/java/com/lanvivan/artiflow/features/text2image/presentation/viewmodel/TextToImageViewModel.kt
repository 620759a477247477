/*
 * Drives the text-to-image screen. It builds three interactors bound to viewModelScope, re-exposes
 * their state and event flows, and forwards navigation through a channel. init links the
 * generation controller to the images dialog: isGenerating toggles the dialog's loading flag and
 * each result becomes the dialog content, while the controller reset and the style loading run
 * alongside. handleEvent maps UI actions to navigation events, a random prompt, a regeneration
 * from the dialog's batch, a new generation from the prompt field, or a colour choice.
 */
package com.lanvivan.artiflow.features.text2image.presentation.viewmodel

import android.content.res.Resources
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.FirebaseConfig
import app.di.hilt.BaseInteractorFactory
import app.di.hilt.ImagesDialogInteractorFactory
import app.di.hilt.StylesAndPromptInteractorFactory
import imagegeneration.ImageGenerationController
import app.images.ImagesInteractor
import app.texttoimage.ActivityHolder
import app.texttoimage.ColorSelectedAction
import app.texttoimage.GoBackAction
import app.texttoimage.GoToPremScreenAction
import app.texttoimage.OtherActivityHolder
import app.texttoimage.RandomPromptAction
import app.texttoimage.TextToImageAction
import app.texttoimage2.CollectTextToImageResults
import app.texttoimage2.TextToImageState
import app.ui.SnackbarController
import com.lanvivan.artiflow.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.IntentNavigator

class TextToImageViewModel(
    private val dispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    private val topBarNavigationEvent: SnackbarController,
    private val resources: Resources,
    val repository: ImageGenerationController,
    private val tracker: ImageGenerationController,
    internal val firebaseConfig: FirebaseConfig,
    imagesDialogInteractorFactory: ImagesDialogInteractorFactory,
    baseInteractorFactory: BaseInteractorFactory,
    stylesAndPromptInteractorFactory: StylesAndPromptInteractorFactory,
    intentNavigator: IntentNavigator,
) : ViewModel() {

    internal val events: Channel<Any> = Channel()

    private val mutableUiState = MutableStateFlow(TextToImageState())
    val uiState: StateFlow<TextToImageState> = mutableUiState.asStateFlow()

    @JvmField
    val imagesDialogInteractor: ImagesInteractor = imagesDialogInteractorFactory.create(viewModelScope)
    private val baseInteractor = baseInteractorFactory.create(viewModelScope)
    @JvmField
    val stylesAndPromptInteractor = stylesAndPromptInteractorFactory.create(viewModelScope, imagesDialogInteractor)
    @JvmField
    val stylesState = stylesAndPromptInteractor.state
    val imagesDialogState = imagesDialogInteractor.dialogState
    val baseState = baseInteractor.uiState
    val stylesEventFlow = stylesAndPromptInteractor.eventFlow

    init {
        viewModelScope.launch(ioDispatcher) {
            repository.isGenerating.collect { showImagesDialog(it) }
        }

        viewModelScope.launch(ioDispatcher) {
            repository.reset()
        }

        viewModelScope.launch(dispatcher) {
            // Top-bar navigation events are passed on unchanged. Because the channel has no
            // buffer, this collector waits until the screen receives each event.
            topBarNavigationEvent.events.collect { events.send(it) }
        }

        viewModelScope.launch(ioDispatcher) {
            stylesAndPromptInteractor.loadStyles()
        }
        // There is no dispatcher argument here, so this coroutine runs on viewModelScope's own
        // dispatcher, the main one.
        viewModelScope.launch {
            repository.results.collect { imagesDialogInteractor.setDialog(it) }
        }
        viewModelScope.launch(dispatcher) { CollectTextToImageResults() }
    }

    private fun showImagesDialog(loading: Boolean) {
        // Moves the loading change from the ioDispatcher collector onto dispatcher, one coroutine
        // per change.
        viewModelScope.launch(dispatcher) {
            imagesDialogInteractor.setLoading(loading)
        }
    }

    fun handleEvent(event: TextToImageAction) {
        when (event) {
            is GoBackAction -> {
                viewModelScope.launch(dispatcher) {
                    events.send(GoBackAction.INSTANCE)
                }
            }

            is GoToPremScreenAction -> {
                viewModelScope.launch(dispatcher) {
                    events.send(GoToPremScreenAction.INSTANCE)
                }
            }

            is RandomPromptAction -> {
                // The prompt list is read at the moment of the action. An empty list shows the
                // server-error toast instead of setting a prompt.
                val prompts = firebaseConfig.randomPromptList.value
                if (prompts.isNotEmpty()) {
                    // The cursor goes after the last character. For a 12-character prompt,
                    // TextRange(12) is a collapsed selection at index 12.
                    val randomValue = prompts.random()
                    stylesAndPromptInteractor.setPromptFieldValue(
                        TextFieldValue(
                            text = randomValue,
                            selection = TextRange(randomValue.length)
                        )
                    )
                } else {
                    val message = resources.getString(R.string.server_error)
                    baseInteractor.showToast(message)
                }
            }

            else -> {
                // The nested when covers the actions that carry an activity or a colour. Any other
                // action type passes through without effect.
                when (event) {
                    is ActivityHolder -> {
                        with(imagesDialogInteractor) {
                            // A regeneration starts only when both the presentation model and its
                            // imageBatch are non-null. It then shows loading and requests the ad
                            // before the batch's prompt and style are sent again.
                            val model = dialogState.value.imagesDialogPresentationModel
                            model?.run {
                                imageBatch?.run {
                                    setLoading(true)
                                    val styleModel = styleItem
                                    val style = styleItem
                                    val prompt = initPrompt
                                    // sendTextToImage runs only inside onSuccess, so the request
                                    // waits for showAdIfNeeded to report success.
                                    stylesAndPromptInteractor.showAdIfNeeded(event.activity, onSuccess = {
                                        sendTextToImage(prompt, style ?: styleModel)
                                    })
                                }
                            }
                            // These run whether or not a batch was found, right after
                            // showAdIfNeeded returns and without waiting for onSuccess.
                            setSelectedId(null)
                            setDialog(null)
                        }
                    }

                    is OtherActivityHolder -> {
                        with(stylesAndPromptInteractor) {
                            val activity = event.activity
                            generate {
                                // The prompt text and the selected style are read from the
                                // interactor's state when generate calls the lambda, not when the
                                // action arrives.
                                sendTextToImage(state.value.promptFieldValue.text, state.value.selectedStyle)
                            }
                        }
                    }

                    is ColorSelectedAction -> {
                        val color = event.color
                        // selectColor runs in a coroutine on dispatcher, so handleEvent returns
                        // before the colour is applied.
                        viewModelScope.launch(dispatcher) {
                            stylesAndPromptInteractor.selectColor(color)
                        }
                    }
                }
            }
        }
    }
}
