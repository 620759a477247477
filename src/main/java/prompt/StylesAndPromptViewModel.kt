/*
 * Holds the styles-and-prompt screen state in a MutableStateFlow, exposes it read-only, and emits
 * one-off PromptEvents over a channel. onEvent maps each UiEvent onto a setter that copies the
 * state with one field changed. generate checks prompt length and the request gate, marks the
 * images interactor loading, then runs English detection before calling the caller's generation
 * callback. Rejections and failures go through showMessage. showAdIfNeeded skips ads when they are
 * removed and otherwise may consult remote config.
 */
package prompt

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ads.AdMobManager as AdMob
import app.analytics.AnalyticsHelperImpl
import app.network.collect
import app.di.hilt.BaseInteractorFactory
import app.ads.ApiFacade
import config.FirebaseConfig
import app.image.model.ImageStyleModel as Style
import app.images.ImagesInteractor
import app.analytics.AnalyticsHelper
import ads.prefs.NeedShowAdPreferences as NeedShowAdPref
import app.error.LocalStorageError
import app.error.NsfwContent
import app.error.ServerError
import app.error.TimeoutReached
import app.error.ErrorReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lanvivan.artiflow.BuildConfig
import com.lanvivan.artiflow.R
import prompt.GeneralButtonType.CONTINUE
import prompt.GeneralButtonType.DESCRIBE

class StylesAndPromptViewModel(
    private val scope: CoroutineScope,
    val promptRepository: ImagesInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    baseInteractorFactory: BaseInteractorFactory,
    private val apiFacade: ApiFacade,
    private val analyticsHelper: AnalyticsHelper,
    private val application: Application,
    private val adMob: AdMob,
    private val needShowAdPref: NeedShowAdPref,
    private val firebaseConfig: FirebaseConfig
) {
    /**
     * Built for this scope and used both for toasts and for reading whether ads are removed.
     */
    private val toastHelper = baseInteractorFactory.create(scope)

    private val eventChannel = Channel<PromptEvent>()
    /**
     * A default Channel is rendezvous, so each send suspends until a collector takes it, and
     * receiveAsFlow hands each event to a single collector.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Starts with the image loader shown, every dialog and section hidden, requests allowed and a
     * zero-height CONTINUE button.
     */
    private val stateFlow = MutableStateFlow(
        StylesAndPromptState(
            isVisibleLoadingImage = true,
            isVisibleNeedAdDialog = false,
            loadingAdDialogVisible = false,
            stylesAndPromptType = null,
            stylesVisible = false,
            promptVisible = false,
            generalButtonVisible = false,
            isFocusedPrompt = false,
            isAllowedToSendRequest = true,
            generalButtonType = CONTINUE,
            generalButtonHeight = 0.dp,
            selectedStyle = null,
            promptFieldValue = TextFieldValue()
        )
    )
    val state = stateFlow.asStateFlow()

    init {
        // Mirrors the image worker flag into promptVisible for the life of scope, and null leaves
        // it unchanged. The cast throws ClassCastException unless repositoryHolder is an
        // AnalyticsHelperImpl.
        scope.launch {
            (analyticsHelper.repositoryHolder as AnalyticsHelperImpl).imageWorker.collectLatest {
                when (it) {
                    true -> setPromptVisible(true)
                    false -> setPromptVisible(false)
                    null -> {}
                }
            }
        }
    }

    /**
     * Both guards return with a toast before anything is marked loading, so a rejected call leaves
     * the interactor untouched.
     */
    fun generate(generateImage: () -> Unit) {
        // The limit is exclusive: a 399-character prompt passes and a 400-character one is
        // rejected.
        if (stateFlow.value.promptFieldValue.text.length >= 400) {
            toastHelper.showToast(
                application.getString(R.string.your_prompt_is_greater_than_the_allowed_value)
            )
            return
        }

        if (!stateFlow.value.isAllowedToSendRequest) {
            toastHelper.showToast(
                application.getString(R.string.please_wait_previous_request_is_processing)
            )
            return
        }

        // Set before detection starts. The rejection and error paths below go through showMessage,
        // which calls promptRepository.reset().
        promptRepository.setLoading(true)

        val prompt = stateFlow.value.promptFieldValue.text
        // A blank prompt skips language detection
        if (prompt.isNullOrBlank()) {
            generateImage()
        } else {
            // Detection runs on the IO dispatcher. generateImage is called only when the detector
            // reports English, and otherwise the user gets a message.
            scope.launch(ioDispatcher) {
                apiFacade.languageDetector.detectLanguage(prompt).collect(
                    onSuccess = {
                        if (it.isEnglish) {
                            generateImage()
                        } else {
                            showMessage(R.string.sorry_but_we_support_only_english_now)
                        }
                    },
                    onError = {
                        Log.e("StylesAndPromtInteractor", it)
                        showMessage(R.string.server_error)
                    }
                )
            }
        }
    }

    /**
     * Maps each handled failure to a toast. An ErrorReason not matched here shows nothing and
     * leaves the interactor unreset.
     */
    suspend fun showResultMessage(errorReason: ErrorReason) {
        when (errorReason) {
            is NsfwContent -> showMessage(R.string.your_prompt_contains_sexual_content_description)
            is LocalStorageError -> showMessage(R.string.failed_to_save_image)
            is ServerError -> showMessage(R.string.server_error)
            is TimeoutReached -> showMessage(R.string.image_is_loading_in_background)
        }
    }

    /**
     * Switches to the main dispatcher for the toast, so it can be called from IO coroutines such
     * as the detection callbacks.
     */
    suspend fun showMessage(message: Int) = withContext(mainDispatcher) {
        promptRepository.reset()
        toastHelper.showToast(application.getString(message))
        // Every message path ends by showing the loading-ad dialog, plain errors included.
        setLoadingAdDialogVisible(true)
    }

    /**
     * Routes UI events to setters, and UiEvent subtypes not listed here are ignored.
     */
    fun onEvent(event: UiEvent) {
        when (event) {
            is ClearPromptFieldValue -> setPromptFieldValue(TextFieldValue(""))
            is PromptVisibility -> scope.launch(ioDispatcher) {
                stateFlow.update { it.copy(isFocusedPrompt = event.visible) }
                eventChannel.send(OnFocusedPrompt(event.visible))
            }

            is PromptFloatValue -> scope.launch(ioDispatcher) {
                // Any nonzero value selects DESCRIBE: 0f gives CONTINUE and 0.5f gives DESCRIBE.
                setGeneralButtonType(if (event.iconRes != 0f) DESCRIBE else CONTINUE)
            }

            is PromptChangedEvent -> setPromptFieldValue(event.textFieldValue)
            is PromptImageValue -> setSelectedStyle(event.image)
            is PromptStyleValue -> setStylesAndPromptType(event.generationMode)
            is CloseNeedShowAdDialog -> setNeedAdDialogVisible(false)
            is ActivityEvent -> showAdIfNeeded(event.activity, isCheck = true, close = { })
        }
    }

    /**
     * With isCheck=false the ad is shown whatever the config says. With isCheck=true and ads
     * disabled in config, the loading-ad dialog appears instead. When ads are removed, onSuccess
     * runs at once on the caller's thread and close is never called.
     */
    fun showAdIfNeeded(
        activity: Activity,
        isCheck: Boolean = false,
        onSuccess: () -> Unit = {},
        close: () -> Unit = {}
    ) {
        if (toastHelper.uiState.value.isAdRemoved) {
            onSuccess()
        } else {
            scope.launch(mainDispatcher) {
                if (!isCheck || firebaseConfig.isAdEnabled()) {
                    adMob.loadAndShowInterstitialAd(
                        activity = activity,
                        adUnitId = BuildConfig.INTERS_ID,
                        onSuccess = onSuccess,
                        close = close
                    )
                } else {
                    setLoadingAdDialogVisible(true)
                }
            }
        }
    }

    /**
     * Like most setters here, this launches on the IO dispatcher, so the state changes after the
     * call returns and concurrent launches may apply in any order.
     */
    fun setGeneralButtonType(generalButtonType: GeneralButtonType) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(generalButtonType = generalButtonType) }
        }
    }

    fun setLoading(loading: Boolean) {
        scope.launch(ioDispatcher) {
            // Stored inverted, so setLoading(true) makes generate refuse requests until
            // setLoading(false).
            stateFlow.update { it.copy(isAllowedToSendRequest = !loading) }
        }
    }

    fun setLoadingAdDialogVisible(visible: Boolean) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(loadingAdDialogVisible = visible) }
        }
    }

    fun setNeedAdDialogVisible(visible: Boolean) {
        // Updates synchronously, so the new value is in state when this returns.
        stateFlow.update { it.copy(isVisibleNeedAdDialog = visible) }
    }

    fun setPromptFieldValue(promptFieldValue: TextFieldValue) {
        // Also synchronous, so the new text and selection are in state at once and the length
        // check in generate sees them.
        stateFlow.update { it.copy(promptFieldValue = promptFieldValue) }
    }

    fun setSelectedStyle(image: Style?) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(selectedStyle = image) }
        }
    }

    fun setStylesAndPromptType(stylesAndPromptType: GenerationMode) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(stylesAndPromptType = stylesAndPromptType) }
        }
    }

    fun setStylesVisible(visible: Boolean) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(stylesVisible = visible) }
        }
    }

    fun setPromptVisible(visible: Boolean) {
        scope.launch(ioDispatcher) {
            stateFlow.update { it.copy(promptVisible = visible) }
        }
    }

    companion object
}
