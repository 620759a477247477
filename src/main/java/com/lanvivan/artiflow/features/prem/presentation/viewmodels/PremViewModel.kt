/*
 * Holds the premium screen state, which starts as WEEK, an empty price map, false and null. Three
 * coroutines started in init on the given dispatcher keep prices, purchase results and the
 * animation preference flowing into that state. setPeriod is the UI's only direct way to change
 * it, and it touches just the selected period.
 */
package com.lanvivan.artiflow.features.prem.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingPeriod
import netcheck.NetChecker
import app.prem.billing.PremState
import app.prem.billing.collectAnimationPreference
import app.prem.billing.loadPremPrices
import app.prem.billing.observePendingPurchases
import purchase.PurchaseManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PremViewModel(
    val dispatcher: CoroutineDispatcher,
    @JvmField val purchase: PurchaseManager,
    val animationPref: NetChecker,
) : ViewModel() {

    val events: Channel<Any> = Channel()
    @JvmField val state: MutableStateFlow<PremState> =
        MutableStateFlow(PremState(BillingPeriod.WEEK, emptyMap(), false, null))
    val uiState: StateFlow<PremState> = state.asStateFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // Each change of the plan prices is copied into the state.
            loadPremPrices()
        }
        viewModelScope.launch(dispatcher) {
            // The purchased plan becomes the active one.
            observePendingPurchases()
        }
        viewModelScope.launch(dispatcher) {
            // The animation preference is applied now and after every change.
            collectAnimationPreference(this@PremViewModel)
        }
    }

    fun setPeriod(newPeriod: BillingPeriod) {
        // copy keeps the prices and the other fields as they are. update retries its lambda if
        // another coroutine changes the state at the same moment, so a concurrent write from an
        // init coroutine is not lost.
        state.update { it.copy(selectedTypePurchase = newPeriod) }
    }
}
