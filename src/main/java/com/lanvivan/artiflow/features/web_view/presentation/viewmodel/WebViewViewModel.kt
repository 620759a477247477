/*
 * Builds the state of a web page screen from the "url" navigation argument in SavedStateHandle and
 * exposes it as a read-only StateFlow that nothing here updates, while a channel carries one-off
 * events. Init throws a RuntimeException when the argument is missing, so navigation to this
 * screen must always supply it.
 */
package com.lanvivan.artiflow.features.web_view.presentation.viewmodel

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import navargs.WebViewNavArgs
import settings.IntentNavigator
import toast.ToastMessage
import webview.WebViewState
import webview.WebViewEvent

@HiltViewModel
class WebViewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    resources: Resources,
    private val intentNavigator: IntentNavigator,
    private val toastMessage: ToastMessage
): ViewModel() {

    val eventChannel = Channel<WebViewEvent>()
    /**
     * Each event reaches only one collector, and because the channel uses the default rendezvous
     * capacity, a send waits until it is received.
     */
    val events = eventChannel.receiveAsFlow()

    val uiState: StateFlow<WebViewState>
    init {
        check(WebViewNavArgs::class.java == WebViewNavArgs::class.java) {
            "Class ${WebViewNavArgs::class.java} is not a navigation arguments class!"
        }
        val url = savedStateHandle.get<String>("url")
            ?: throw RuntimeException("'url' argument is mandatory, but was not present!")
        uiState = MutableStateFlow(WebViewState(
            url = url,
        )).asStateFlow()
    }

}
