/*
 * View model that exposes a one-shot event channel as a flow, along with the UI state of an
 * interactor built in its own scope. On creation it starts the core state observer on the given
 * dispatcher.
 */
package com.lanvivan.artiflow.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.main.CoreStateObserverCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.di.hilt.BaseInteractorFactory
import app.network.NetworkChecker

class CoreViewModel(
    ioDispatcher: CoroutineDispatcher,
    dispatcher: CoroutineDispatcher,
    val internetChecker: NetworkChecker,
    baseInteractorFactory: BaseInteractorFactory,
) : ViewModel() {

    /**
     * This is a rendezvous channel, so a send suspends until a collector of eventFlow takes the
     * event. receiveAsFlow hands each event to only one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow: Flow<Any> = eventChannel.receiveAsFlow()
    /**
     * The interactor is created with viewModelScope, so its state lives as long as this view
     * model.
     */
    val interactorState = baseInteractorFactory.create(viewModelScope = viewModelScope).uiState

    init {
        viewModelScope.launch(dispatcher) {
            CoreStateObserverCoroutine(this@CoreViewModel)
        }
    }
}
