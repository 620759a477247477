/*
 * Holds the retouch screen state, which starts with null bitmap and paths, a zero size, brush size
 * 25 and false/null flags. Five coroutines launched in init on the background dispatcher feed it:
 * top-bar retouch and crop events, back-navigation events, the box list of retouchBoxRepository
 * and the bitmap of cropBitmapSaver. goBack resets those two shared holders when a bitmap is
 * present, then sends GoBackEvent to the screen through the channel.
 */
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
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.graphics.asImageBitmap
import bitmap.PathWrapper

class RetouchViewModel(
    val dispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val topBarRetouchEvent: SnackbarController,
    val topBarCropEvent: SnackbarController,
    val topBarNavigationEvent: SnackbarController,
    val snackbarController: SnackbarController,
    val phoneBitmapSaver: BitmapEditor,
    val retouchBitmapSaver: BitmapEditor,
    val retouchApiBitmapSaver: BitmapEditor,
    val cropBitmapSaver: BitmapEditor,
    val retouchBoxRepository: ImageListState,
) : ViewModel() {

    val events: Channel<Any> = Channel()
    val eventFlow = events.receiveAsFlow()

    // Initial brush size is 25
    @JvmField val state: MutableStateFlow<RetouchState> =
        MutableStateFlow(RetouchState(null, null, IntSize.Zero, 25.0f, false, null))
    val uiState: StateFlow<RetouchState> = state.asStateFlow()

    /**
     * Set by the bitmap collector to whether the latest bitmapState value is non-null. goBack
     * reads it to decide whether there is anything to reset.
     */
    private var hasBitmap = false

    init {
        Log.d("tag", "init: RetouchViewModel")
        viewModelScope.launch(dispatcher) {
            app.retouch.collectTopBarRetouchEventJob(this@RetouchViewModel)
        }

        viewModelScope.launch(dispatcher) {
            // Every navigation event triggers goBack, whatever its value.
            topBarNavigationEvent.events.collect { goBack() }
        }

        viewModelScope.launch(dispatcher) {
            app.retouch.collectTopBarCropEventJob(this@RetouchViewModel)
        }

        viewModelScope.launch(dispatcher) {
            retouchBoxRepository.state.collect { boxes ->
                state.update { it.copy(listPathWrapper = boxes as List<PathWrapper>?) }
            }
        }

        viewModelScope.launch(dispatcher) {
            cropBitmapSaver.bitmapState.collect { bitmap ->
                hasBitmap = bitmap != null
                state.update { it.copy(imageBitmap = bitmap?.asImageBitmap()) }
            }
        }
    }

    override fun onCleared() {
        Log.d("tag", "onCleared: RetouchViewModel")
    }

    fun goBack() {
        Log.d("test", "goBack: clearBitmap")
        if (hasBitmap) {
            with(retouchBoxRepository) {
                // Puts the repository's images list back as its state, dropping the boxes shown
                // during the session. The box collector in init then copies that list into
                // listPathWrapper.
                state.value = images
            }
            // Clearing the bitmap makes the bitmap collector set hasBitmap to false and
            // imageBitmap to null.
            cropBitmapSaver.bitmapState.value = null
        }
        viewModelScope.launch(dispatcher) {
            events.send(app.retouch.GoBackEvent.INSTANCE)
        }
    }
}
