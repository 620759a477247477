/*
 * Mirrors the connectivity flow of the injected NetworkChecker into a StateFlow for the
 * no-internet screen. Collection starts in init on the given dispatcher and lasts as long as
 * viewModelScope. Each emitted value replaces the whole state rather than merging into it.
 */
package com.lanvivan.artiflow.features.nointernet.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkChecker
import app.nointernet.NoInternetState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NoInternetViewModel(
    val dispatcher: CoroutineDispatcher,
    val internetChecker: NetworkChecker,
) : ViewModel() {

    /**
     * Channel() has no buffer, so send suspends until a collector of eventFlow receives the event.
     * receiveAsFlow hands each event to only one collector.
     */
    val events: Channel<Any> = Channel()
    val eventFlow = events.receiveAsFlow()

    val state: MutableStateFlow<NoInternetState> = MutableStateFlow(
        NoInternetState(
            /* isTrying = */ false
        )
    )
    val uiState: StateFlow<NoInternetState> = state.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            internetChecker.networkFlowHolder.collect { connected ->
                state.update {
                    NoInternetState(
                        /* isTrying = */ connected
                    )
                }
            }
        }
    }
}
