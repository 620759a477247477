package com.lanvivan.artiflow.features.image2image.presentation.viewmodels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.di.IoDispatcher
import app.bitmap.BitmapEditor
import app.di.hilt.BaseInteractorFactory
import app.imagetoimage2.loadBitmapFromUriSuspend
import app.imagetoimage2.reloadImage
import app.image2image.ui.DismissDialogEvent
import app.image2image.ui.ImageStylesRoute
import app.image2image.ui.ImageStylesScreenRoute
import app.image2image.ui.ShowErrorEvent
import app.image2image.ui.ShowLoadingEvent
import app.image2image.ui.StartGenerationEvent
import com.lanvivan.artiflow.R
import kotlinx.coroutines.flow.update
import app.image2image.ImageToImageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import settings.IntentNavigator

@HiltViewModel
class ImageToImageViewModel @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    resources: Resources,
    @Named("phone_bitmap_saver") val phoneBitmapSaver: BitmapEditor,
    val intentNavigator: IntentNavigator,
    baseInteractorFactory: BaseInteractorFactory,
) : ViewModel() {
    /**
     * Public so the collector given this ViewModel can use the dispatcher and resources.
     */
    val dispatcher = dispatcher
    val resources = resources
    /**
     * Bound to viewModelScope, so its work ends when the ViewModel is cleared.
     */
    val baseInteractor = baseInteractorFactory.create(viewModelScope)
    val baseInteractorFlow = baseInteractor.uiState

    /**
     * Both deletion flags start false, so no delete is in progress at start.
     */
    val mutableUiState = MutableStateFlow(
        ImageToImageState(
            isDeletingAllItems = false,
            isDeletingOneItem = false,
        )
    )
    val uiState = mutableUiState.asStateFlow()

    val events = Channel<Any>()

    /** Screen input: pick (open the gallery), the picked photo, loading dialog on/off, settings. */
    fun obtainEvent(event: ImageStylesScreenRoute) {
        when (event) {
            StartGenerationEvent -> viewModelScope.launch(dispatcher) { reloadImage() }
            DismissDialogEvent -> mutableUiState.update { it.copy(isShowingDialog = false) }
            ShowLoadingEvent -> mutableUiState.update { it.copy(isShowingDialog = true) }
            ShowErrorEvent -> if (!intentNavigator.openAppSettings()) {
                baseInteractor.showToast(resources.getString(R.string.something_went_wrong))
            }
            is ImageStylesRoute -> viewModelScope.launch(dispatcher) {
                mutableUiState.update { it.copy(isShowingDialog = true) }
                try {
                    loadBitmapFromUriSuspend(event.uri)
                } finally {
                    mutableUiState.update { it.copy(isShowingDialog = false) }
                }
            }
        }
    }
    init {
        // The collector is passed as the launch block and runs on the IO dispatcher.
    }
}
