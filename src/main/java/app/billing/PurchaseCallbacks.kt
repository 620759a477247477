/*
 * Turns the billing client's asynchronous results into manager state. Product-details responses
 * fill inAppFlow or subscriptionsFlow, a successful purchase history goes to
 * LastPurchaseProcessor, and new or queried purchases are acknowledged and mapped to catalogue
 * products. The callbackType tag set at construction only steers product-details results: 0 means
 * in-app and any other value means subscriptions. When the subscription query yields nothing to
 * acknowledge, it falls back to manager.queryInAppPurchases.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.launch

class PurchaseCallbacks(
    private val manager: BillingManager,
    private val callbackType: Int,
) : ProductDetailsResponseListener, PurchaseHistoryResponseListener, PurchasesUpdatedListener,
    PurchasesResponseListener {

    override fun onProductDetailsResponse(buildingResult: BillingResult, list: List<ProductDetails>) {

        when (callbackType) {
            0 -> {
                if (buildingResult.responseCode == 0) {
                    // responseCode 0 is the library's OK; any other code sets the flow to null.
                    manager.inAppFlow.value = list
                } else {
                    manager.inAppFlow.value = null
                }
            }

            else -> {
                if (buildingResult.responseCode == 0) {
                    manager.subscriptionsFlow.value = list
                } else {
                    manager.subscriptionsFlow.value = null
                }
            }
        }
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, list: List<PurchaseHistoryRecord>?) {

        if (billingResult.responseCode == 0) {
            // Failed history queries are dropped, so no history processing runs for them.
            manager.coroutineScope.launch(manager.dispatcher) {
                LastPurchaseProcessor(list, manager).process()
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {

        if (billingResult.responseCode == 0 && list != null) {
            for (purchase in list) {
                // A purchaseState of 4 is not treated as purchased
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    manager.acknowledgePurchase(purchase)
                    // Matches on the first product id only; a purchase with no catalogue entry
                    // passes null to refreshProductState.
                    val found = BillingProducts.all.firstOrNull {
                        it.productId == purchase.products.first()
                    }
                    manager.refreshProductState(found)
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchasesList: List<Purchase>) {

        Log.d("PurchaseImpl", "queryPremiumActive: queryPurchasesAsync")
        if (billingResult.responseCode == 0) {
            Log.d("PurchaseImpl", "queryPremiumActive: BillingResponseCode.OK")
            Log.d("PurchaseImpl", "queryPremiumActive purchasesList: $purchasesList")
            // When no subscription purchases come back, in-app purchases are queried instead.
            if (purchasesList.isEmpty()) {
                manager.queryInAppPurchases()
                return
            }
            // Counts non-pending purchases. If every returned purchase is pending, ackCount stays
            // 0 and the in-app query runs, just as for an empty list.
            var ackCount = 0
            for (purchase in purchasesList) {
                Log.d("PurchaseImpl", "queryPremiumActive: ${purchase.products}")
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    manager.acknowledgePurchase(purchase)
                    val found = BillingProducts.all.firstOrNull {
                        it.productId == purchase.products.first()
                    }
                    manager.refreshProductState(found)
                    ackCount++
                }
            }
            if (ackCount == 0) {
                manager.queryInAppPurchases()
            }
        }
    }
}
