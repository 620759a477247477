/*
 * Connects the billing service only when the manager reports it is not already connected.
 */
package app.startup2

import app.billing.BillingManager
import com.lanvivan.artiflow.main.MainActivityViewModel

class SessionWarmup(
    private val viewModel: MainActivityViewModel
) {
    fun run() {
        val manager = viewModel.purchase as BillingManager
        if (!manager.connected) {
            manager.connectBillingService()
        }
    }
}
