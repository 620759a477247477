package com.lanvivan.artiflow.features.retouch.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bitmap.BitmapEditor
import app.retouch.RetouchState
import app.ui.SnackbarController
import imagelist.ImageListState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l2.k_2

class RetouchViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val topBarRetouchEvent: SnackbarController,
    private val topBarCropEvent: SnackbarController,
    private val topBarNavigationEvent: SnackbarController,
    private val snackbarController: SnackbarController,
    private val phoneBitmapSaver: BitmapEditor,
    private val retouchBitmapSaver: BitmapEditor,
    private val retouchApiBitmapSaver: BitmapEditor,
    private val cropBitmapSaver: BitmapEditor,
    private val retouchBoxRepository: ImageListState,
) : ViewModel() {

    private val events: Channel<Any> = Channel()
    val eventFlow = events.receiveAsFlow()

    // Initial brush size is 25
    private val state: MutableStateFlow<RetouchState> =
        MutableStateFlow(RetouchState(null, null, k_2.b, 25.0f, false, null))
    val uiState: StateFlow<RetouchState> = state.asStateFlow()

    /**
     * Lets goBack reset the shared crop and box state only when a bitmap is actually loaded.
     */
    private var hasBitmap = false

    init {
        Log.d("tag", "init: RetouchViewModel")
        viewModelScope.launch(dispatcher) {
            topBarRetouchEvent.events.collect { events.send(it) }
        }

        viewModelScope.launch(dispatcher) {
            // Every top bar navigation event is treated as a back request, and its payload is
            // ignored.
            topBarNavigationEvent.events.collect { goBack() }
        }

        viewModelScope.launch(dispatcher) {
            topBarCropEvent.events.collect { events.send(it) }
        }

        viewModelScope.launch(dispatcher) {
            retouchBoxRepository.boxes.collect { boxes ->
                state.update { it.copy(boxes = boxes) }
            }
        }

        viewModelScope.launch(dispatcher) {
            // Each emission, null included, updates both the flag and the state, so they stay in
            // step.
            cropBitmapSaver.bitmapState.collect { bitmap ->
                hasBitmap = bitmap != null
                state.update { it.copy(bitmap = bitmap) }
            }
        }
    }

    override fun onCleared() {
        Log.d("tag", "onCleared: RetouchViewModel")
    }

    fun goBack() {
        Log.d("test", "goBack: clearBitmap")
        // Boxes return to initialBoxes and the crop bitmap to null. The null then flows back
        // through the collector above and sets hasBitmap to false.
        if (hasBitmap) {
            with(retouchBoxRepository) {
                boxes.value = initialBoxes
            }
            cropBitmapSaver.bitmapState.value = null
        }
        // Unit tells the screen to navigate back. It is sent from a coroutine because send
        // suspends until the screen receives it.
        viewModelScope.launch(dispatcher) {
            events.send(Unit)
        }
    }
}
