package purchase

import billing.BillingPeriod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Play Billing for the premium plans (implemented by app.billing.BillingManager).
 */
interface PurchaseManager {
    /** Formatted price of each plan, null while unknown. */
    val premiumStatus: MutableStateFlow<Map<BillingPeriod, String?>>

    /** The plan of the latest completed purchase, null before one. */
    val pendingPurchases: MutableStateFlow<BillingPeriod?>

    /** True once a connection attempt to the billing service has finished. */
    val connected: Boolean

    fun connectBillingService()

    /** Prices of the plans of one product type ("inapp" or "subs") from the loaded details. */
    fun queryPurchaseDetails(type: String): Map<BillingPeriod, String?>
}
