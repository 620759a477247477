package app.billing

import kotlinx.coroutines.delay

class PurchaseRetryLoop(
    private val manager: BillingManager,
) {

    suspend fun run() {

        delay(manager.timeoutMillis)
        val c = manager
        // Reconnects while the counter allows it, otherwise resets the counter
        if (c.retryCount <= 3) {
            c.retryCount = c.retryCount + 1
            manager.connectBillingService()
        } else {
            manager.retryCount = 0
        }
    }
}
