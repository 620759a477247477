/*
 * Holds the crop screen's state in a StateFlow that starts as CropState(null), together with a
 * channel of one-off events. On creation it starts two collector functions on the injected IO
 * dispatcher and hands each of them the view model itself. Through that view model they can reach
 * the state flow, the event channel, the snackbar controller and both named bitmap editors. Both
 * collectors run for as long as viewModelScope is alive.
 */
package com.lanvivan.artiflow.features.crop.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapEditor
import app.crop.collectCropBitmap
import app.crop.collectCropRepository
import app.crop.CropState
import ads.di.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.SnackbarController

@HiltViewModel
class CropViewModel @Inject constructor(
    @IoDispatcher val dispatcher: CoroutineDispatcher,
    val topBarCropEvent: SnackbarController,
    savedStateHandle: SavedStateHandle,
    @Named("crop_bitmap_saver") val cropBitmapSaver: BitmapEditor,
    @Named("phone_bitmap_saver") val phoneBitmapSaver: BitmapEditor,
) : ViewModel() {

    /**
     * A default Channel() is rendezvous, so a send suspends until a collector of eventsFlow takes
     * the value, and receiveAsFlow gives each event to only one collector.
     */
    val events = Channel<Any>()
    val eventsFlow = events.receiveAsFlow()

    /**
     * Public and mutable, so code outside the class, such as the collectors given this view model,
     * can change it, while the UI reads uiState.
     */
    val mutableUiState = MutableStateFlow(CropState(null))
    val uiState = mutableUiState.asStateFlow()

    init {
        Log.d("test", "init CROPviewmode ")
        // The two collectors run concurrently, with no order between them, and both are cancelled
        // when viewModelScope is cleared.
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) { collectCropRepository(this@CropViewModel) }
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) { collectCropBitmap(this@CropViewModel) }
    }
}
