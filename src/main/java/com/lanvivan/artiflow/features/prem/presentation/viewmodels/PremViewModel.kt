package com.lanvivan.artiflow.features.prem.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingPeriod
import app.preferences.NetChecker
import app.prem.billing.PremState
import app.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val purchase: PurchaseManager,
    private val animationPref: NetChecker,
) : ViewModel() {

    private val events: Channel<Any> = Channel()
    val state: MutableStateFlow<PremState> =
        MutableStateFlow(PremState(BillingPeriod.WEEK, emptyList(), false, null))
    val uiState: StateFlow<PremState> = state.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // events is a rendezvous channel, so each send suspends until a receiver takes it, and
            // this collector pauses meanwhile.
            purchase.purchaseEvents.collect { events.send(it) }
        }
        viewModelScope.launch(dispatcher) {
            purchase.products.collect { products ->
                state.update { it.copy(products = products) }
            }
        }
        viewModelScope.launch(dispatcher) {
            // The animation preference is read once at startup. Later changes to it are not
            // reflected in state.
            val showAnimation = animationPref.isAnimationEnabled()
            state.update { it.copy(showAnimation = showAnimation) }
        }
    }

    fun setPeriod(newPeriod: BillingPeriod) {
        state.update { it.copy(period = newPeriod) }
    }
}
