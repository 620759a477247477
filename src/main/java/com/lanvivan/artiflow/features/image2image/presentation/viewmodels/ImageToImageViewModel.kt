/*
 * Holds the image-to-image screen's state in a StateFlow that starts with both deletion flags, for
 * all items and for one item, set to false. It also exposes a base interactor created on
 * viewModelScope, the phone bitmap editor, the intent navigator, the resources and an event
 * channel. It starts no coroutines of its own. Any change to the state or any event has to come
 * from code that holds this view model.
 */
package com.lanvivan.artiflow.features.image2image.presentation.viewmodels

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.di.IoDispatcher
import app.bitmap.BitmapEditor
import app.di.hilt.BaseInteractorFactory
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
    val dispatcher = dispatcher
    val resources = resources
    /**
     * Created on viewModelScope, so its work stops when this view model is cleared. Its uiState is
     * exposed again below as baseInteractorFlow.
     */
    val baseInteractor = baseInteractorFactory.create(viewModelScope)
    val baseInteractorFlow = baseInteractor.uiState

    val mutableUiState = MutableStateFlow(
        ImageToImageState(
            isDeletingAllItems = false,
            isDeletingOneItem = false,
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * A default rendezvous channel: each send suspends until something receives it.
     */
    val events = Channel<Any>()
}
