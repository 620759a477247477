package app.prem.billing

import androidx.lifecycle.viewModelScope
import billing.BillingPeriod
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import kotlinx.coroutines.launch
import netcheck.NetChecker

/** Base of the premium screen's events. */
abstract class ImageEvent

/**
 * What the premium screen's view model reacts to. The first three come from its own collectors
 * (PremPricesLoader, PremStateObserver, PremRefreshCollector); UpsertEvents goes to the screen.
 */
sealed class PremEvent : ImageEvent() {
    /** The plan prices changed: they are copied into the state. */
    data object ResetEvent : PremEvent()

    /** The purchased plan changed: it becomes the active one. */
    data object ClearLoadingEvent : PremEvent()

    /** The animation preference changed: the state follows it. */
    data object DeleteHistoryEvent : PremEvent()

    /** The screen is asked to close (sent to it through events). */
    data object UpsertEvents : PremEvent()
}

/** The animation preference the view model was given. */
val PremViewModel.animationPreference: NetChecker
    get() = animationPref

@Suppress("UNCHECKED_CAST")
fun PremViewModel.onEvent(event: PremEvent) {
    viewModelScope.launch(dispatcher) {
        when (event) {
            PremEvent.ResetEvent ->
                (PremPriceHandler(this@onEvent, null) as suspend (Map<BillingPeriod, String?>) -> Any?)
                    .invoke(purchase.premiumStatus.value)

            PremEvent.ClearLoadingEvent ->
                (PremPeriodSelector(this@onEvent, null) as suspend (BillingPeriod?) -> Any?)
                    .invoke(purchase.pendingPurchases.value)

            PremEvent.DeleteHistoryEvent ->
                (PremAutoRenewCollector(this@onEvent, null) as suspend (Boolean) -> Any?)
                    .invoke(animationPref.isAnimationEnabled())

            PremEvent.UpsertEvents -> events.send(event)
        }
    }
}
