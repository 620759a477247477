/*
 * Refills premiumStatus from in-app and subscription queries when prices are incomplete, then
 * resets the view model on every status emission.
 */
package app.prem.billing

import billing.BillingPeriod
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun PremViewModel.loadPremPrices() {
    val purchase = purchase
    val periods = BillingPeriod.entries
    val status = purchase.premiumStatus

    // Reload when a period is missing or still has no price
    if (!status.value.keys.containsAll(periods) || status.value.containsValue(null)) {
        status.value = buildMap {
            // Subscription entries are put after in-app ones, so they win for a shared period.
            putAll(purchase.queryPurchaseDetails("inapp"))
            putAll(purchase.queryPurchaseDetails("subs"))
        }
    }

    // A StateFlow never completes, so this suspends until the coroutine is cancelled.
    purchase.premiumStatus.asStateFlow().collectLatest { onEvent(PremEvent.ResetEvent) }
}
