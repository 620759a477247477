/*
 * Feeds every subscriptionsFlow value to SubscriptionCollector, dropping unfinished work on older
 * values.
 */
package app.billing

import kotlinx.coroutines.flow.collectLatest

class PurchaseHistorySync(
    private val manager: BillingManager,
) {

    suspend fun run() {

        val t = manager.subscriptionsFlow
        t.collectLatest(SubscriptionCollector(manager))
    }
}
