/*
 * Calls premiumPref.refresh(false) once, after an older purchase was consumed.
 */
package app.billing

class SubscriptionRefreshLoop(
    private val manager: BillingManager,
) {

    suspend fun run() {

        manager.premiumPref.refresh(false)
    }
}
