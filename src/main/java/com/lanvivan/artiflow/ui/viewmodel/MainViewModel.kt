package com.lanvivan.artiflow.ui.viewmodel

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
import k9.FirebaseConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import qa.PageSource
import r9.ApiKeyStore
import app.di.hilt.BaseInteractorFactory
import s9.AppDatabase2
import v5.SnackbarController
import app.main.MainState
import app.main.Plan
import app.main.Screen
import settings.IntentNavigator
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
    val imageGenerationStorageRepository: AppDatabase2,
    baseInteractorFactory: BaseInteractorFactory,
) : ViewModel() {

    /**
     * Starting values shown until the launched jobs update them.
     */
    private val uiState = MutableStateFlow(
        MainState(
            null,
            topBarTitleRes = R.string.text_to_image,
            themeMode = ThemeMode.DARK,
            needUpdate = false,
            isLoadingImage = false,
            isLoading = false,
            isDarkTheme = false,
            topBarNavigationIcon = Screen.MENU,
            topBarActionIconType = Plan.PRO,
        )
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * A rendezvous channel, so senders suspend until eventFlow is collected, and each event goes
     * to a single collector.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    private val baseInteractor = baseInteractorFactory.create(viewModelScope = viewModelScope)
    val interactorState = baseInteractor.uiState

    /**
     * All jobs live in viewModelScope and are cancelled on clear. Launch order does not fix the
     * order in which they run.
     */
    init {

        viewModelScope.launch(eventSource) {
            ApplyDarkThemeJob().execute(this@MainViewModel)
        }

        viewModelScope.launch(ioDispatcher) {
            ObserveScreenStateCoroutine().execute(
                viewModel = this@MainViewModel
            )
        }

        viewModelScope.launch(eventSource) {
            CollectStateJob().execute(this@MainViewModel)
        }

        // Uses viewModelScope's default Main.immediate dispatcher, so it may run synchronously
        // inside init before the later launches.
        viewModelScope.launch {
            LoadSettingsJob().execute(this@MainViewModel)
        }

        viewModelScope.launch(eventSource) {
            CollectSessionFlowCoroutine().execute(this@MainViewModel)
        }


    }

    fun setLoading(loading: Boolean) {
        // Only isLoadingImage changes here. isLoading is left as is. update retries the copy if
        // another coroutine writes concurrently.
        uiState.update { it.copy(isLoadingImage = loading) }
    }

    fun setScreen(screen: Screen) {
        uiState.update { it.copy(topBarNavigationIcon = screen) }
    }

    fun setTitleRes(titleRes: Int) {
        uiState.update { it.copy(topBarTitleRes = titleRes) }
    }

    fun setDarkTheme(dark: Boolean) {
        uiState.update { it.copy(isDarkTheme = dark) }
    }

    companion object {
        /**
         * Nulls all four bitmap holders and the retouch image list together, so no stale image
         * survives a reset.
         */
        fun resetRetouchState(viewModel: MainViewModel) {
            viewModel.phoneBitmapSaver.bitmapState.value = null
            viewModel.cropBitmapSaver.bitmapState.value = null
            viewModel.retouchBitmapSaver.bitmapState.value = null
            viewModel.retouchApiBitmapSaver.bitmapState.value = null
            viewModel.retouchBoxRepository.apply {
                imageList.value = null
                currentImage = null
            }

        }

        /**
         * Companion members can reach the private uiState.
         */
        fun setPlan(viewModel: MainViewModel, setting: Plan) {
            viewModel.uiState.update { it.copy(topBarActionIconType = setting) }
        }
    }
}
