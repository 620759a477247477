/*
 * Feeds every inAppFlow value to InAppCollector, dropping unfinished work on older values.
 */
package app.billing

import kotlinx.coroutines.flow.collectLatest

class PremiumStateSync(
    private val manager: BillingManager,
) {

    suspend fun run() {

        val t = manager.inAppFlow
        t.collectLatest(InAppCollector(manager))
    }
}
