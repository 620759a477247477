/*
 * Main screen view model that holds a MainState in a MutableStateFlow and changes it only through
 * copy-based update calls. On creation it launches five coroutines in viewModelScope: dark-theme
 * setup, screen observation, state collection, settings loading and session collection. Each one
 * receives this view model and reads or writes its state and collaborators through the public
 * properties and getters. The companion functions reset all retouch bitmap holders and the retouch
 * list, and set the plan icon. Those functions are reachable from outside without an instance
 * method.
 */
package com.lanvivan.artiflow.ui.viewmodel

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.ApplyDarkThemeJob
import app.main.CollectSessionFlowCoroutine
import app.main.CollectStateJob
import app.main.LoadSettingsJob
import app.main.ObserveScreenStateCoroutine
import com.lanvivan.artiflow.R
import app.truetime.TimeSource
import app.bitmap.BitmapEditor
import app.theme.ThemeMode
import app.settings.AppThemeRepository
import config.FirebaseConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pages.PageSource
import apikeys.ApiKeyStore
import app.di.hilt.BaseInteractorFactory
import storage.ImageGenerationStorageRepository
import app.ui.SnackbarController
import app.main.MainState
import app.main.Plan
import app.main.Screen
import settings.IntentNavigator
import settings.AppSettingsOpener
import toast.ToastMessage
import imagelist.ImageListState

class MainViewModel(
    private val eventSource: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    val topBarRetouchNavigationEvent: SnackbarController,
    topBarImageToImageStylesNavigationEvent: SnackbarController,
    val topBarTextToImageNavigationEvent: SnackbarController,
    val topBarCropEvent: SnackbarController,
    val topBarRetouchEvent: SnackbarController,
    val resources: Resources,
    val snackbarController: SnackbarController,
    val phoneBitmapSaver: BitmapEditor,
    val retouchBitmapSaver: BitmapEditor,
    val retouchApiBitmapSaver: BitmapEditor,
    val cropBitmapSaver: BitmapEditor,
    val trueTimeRepository: TimeSource,
    val retouchBoxRepository: ImageListState,
    val appThemeRepository: AppThemeRepository,
    val themeModePref: PageSource,
    val firebaseConfig: FirebaseConfig,
    val intentNavigator: IntentNavigator,
    val imageGenerationRepository: ApiKeyStore,
    val imageGenerationStorageRepository: ImageGenerationStorageRepository,
    baseInteractorFactory: BaseInteractorFactory,
) : ViewModel() {

    /**
     * This is the starting state: text-to-image title, dark theme, hidden bottom bar, nothing
     * loading, no exit dialog, menu navigation icon and PRO action icon. The first positional
     * value starts as null.
     */
    val uiState = MutableStateFlow(
        MainState(
            null,
            topBarTitleRes = R.string.text_to_image,
            themeMode = ThemeMode.DARK,
            bottomBarVisibility = false,
            isLoadingImage = false,
            isFocusedPrompt = false,
            visibleDialogOutApp = false,
            topBarNavigationIcon = Screen.MENU,
            topBarActionIconType = Plan.PRO,
        )
    )
    /**
     * This is a read-only view for the UI. All writes go through uiState or mutableUiState.
     */
    val uiStateFlow = uiState.asStateFlow()
    /**
     * This is a rendezvous channel. Senders suspend until eventFlow is collected, and each event
     * reaches only one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    /**
     * The interactor is bound to viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    private val baseInteractor = baseInteractorFactory.create(viewModelScope = viewModelScope)
    val interactorState = baseInteractor.uiState

    /**
     * The launches below run as independent coroutines. Launch order does not fix the order in
     * which their work happens, and all of them are cancelled with viewModelScope.
     */
    init {

        viewModelScope.launch(eventSource) {
            ApplyDarkThemeJob(this@MainViewModel).execute()
        }

        // Only the screen-state observer runs on the io dispatcher.
        viewModelScope.launch(ioDispatcher) {
            ObserveScreenStateCoroutine(
                viewModel = this@MainViewModel
            )
        }

        viewModelScope.launch(eventSource) {
            CollectStateJob(this@MainViewModel).execute()
        }

        // No dispatcher is given, so this runs on viewModelScope's default,
        // Dispatchers.Main.immediate.
        viewModelScope.launch {
            LoadSettingsJob(this@MainViewModel).execute()
        }

        viewModelScope.launch(eventSource) {
            CollectSessionFlowCoroutine(this@MainViewModel)
        }


    }

    fun setBottomBarVisibility(visible: Boolean) {
        // Only bottomBarVisibility changes here; isLoadingImage follows the running requests. update
        // retries the copy if another coroutine writes concurrently.
        uiState.update { it.copy(bottomBarVisibility = visible) }
    }

    /**
     * This changes only the top-bar navigation icon, keeping the rest of the state.
     */
    fun setScreen(screen: Screen) {
        uiState.update { it.copy(topBarNavigationIcon = screen) }
    }

    fun setTitleRes(titleRes: Int) {
        uiState.update { it.copy(topBarTitleRes = titleRes) }
    }

    /**
     * true maps to ThemeMode.DARK and false maps to ThemeMode.LIGHT.
     */
    fun setDarkTheme(dark: Boolean) {
        uiState.update { it.copy(themeMode = if (dark) ThemeMode.DARK else ThemeMode.LIGHT) }
    }

    /** The state flow itself, for the updaters that copy it. */
    val mutableUiState: MutableStateFlow<MainState> get() = uiState

    /** Dispatcher of the view model's event work. */
    val dispatcher: CoroutineDispatcher get() = eventSource

    /** Top-bar action buses (ResetFirstJob … ResetFourthJob send on them). */
    val resetFirstController: SnackbarController get() = topBarRetouchNavigationEvent
    /**
     * The second, third and fourth buses map to the text-to-image, retouch and crop controllers.
     */
    val resetSecondController: SnackbarController get() = topBarTextToImageNavigationEvent
    val resetThirdController: SnackbarController get() = topBarRetouchEvent
    val resetFourthController: SnackbarController get() = topBarCropEvent

    /** The application context (the one the intent navigator starts activities with). */
    val appContext: Context get() = (intentNavigator as AppSettingsOpener).context

    /**
     * This is created on first access. That access goes through appContext's cast, which throws
     * unless intentNavigator is an AppSettingsOpener.
     */
    val toastManager: ToastMessage by lazy { ToastMessage(appContext) }

    /**
     * This is the same as setTitleRes, kept under a second name.
     */
    fun updateTitle(titleRes: Int) = setTitleRes(titleRes)

    fun setOutAppDialogVisible(visible: Boolean) {
        uiState.update { it.copy(visibleDialogOutApp = visible) }
    }

    /**
     * With two arguments, this call resolves to the companion function rather than recursing into
     * itself.
     */
    fun setPlan(setting: Plan) = setPlan(this, setting)

    fun resetRetouchState() = resetRetouchState(this)

    companion object {
        // This nulls the phone, crop, retouch and retouch-API bitmap states, then clears both the
        // retouch list's state and its images. Observers of any of these will see null afterwards.
        fun resetRetouchState(viewModel: MainViewModel) {
            viewModel.phoneBitmapSaver.bitmapState.value = null
            viewModel.cropBitmapSaver.bitmapState.value = null
            viewModel.retouchBitmapSaver.bitmapState.value = null
            viewModel.retouchApiBitmapSaver.bitmapState.value = null
            viewModel.retouchBoxRepository.apply {
                state.value = null
                images = null
            }

        }

        // Only topBarActionIconType is replaced. Concurrent updates to other fields are kept
        // because update retries on conflict.
        fun setPlan(viewModel: MainViewModel, setting: Plan) {
            viewModel.uiState.update { it.copy(topBarActionIconType = setting) }
        }
    }
}
