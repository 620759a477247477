package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

/** Results of the acknowledge and consume calls, which need no further handling. */
object PurchaseResponses {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only success is logged.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("PurchaseImpl", "Purchase acknowledged")
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
    }
}
