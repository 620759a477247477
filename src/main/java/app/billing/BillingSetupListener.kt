/*
 * Handles the billing client's connection events. On a successful setup it splits
 * BillingProducts.all by product type, asks for details of each non-empty group, queries owned
 * subscriptions, and starts two coroutines that collect the resulting product flows. Each
 * PurchaseCallbacks instance carries an integer tag that decides whether its product-details
 * result lands in the manager's in-app flow or its subscription flow. A dropped connection hands
 * control to PurchaseRetryLoop on the manager's dispatcher.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.launch

class BillingSetupListener(
    private val manager: BillingManager,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        // The flag is set before the response code is checked, so it is true even when setup
        // fails.
        manager.connected = true
        Log.d("PurchaseImpl", "startConnection onBillingSetupFinished: ")
        if (billingResult.responseCode == 0) {
            val inAppList = ArrayList<QueryProductDetailsParams.Product>()
            val subsList = ArrayList<QueryProductDetailsParams.Product>()
            for (product in BillingProducts.all) {
                val details = QueryProductDetailsParams.Product.newBuilder()
                details.setProductId(product.productId)
                val type = product.productType
                details.setProductType(type)
                val item = details.build()
                // Products whose type is neither "inapp" nor "subs" are built but left out of both
                // queries.
                when (type) {
                    "inapp" -> {
                        inAppList.add(item)
                    }

                    "subs" -> {
                        subsList.add(item)
                    }

                    else -> Unit
                }
            }
            val client = manager.billingClient
            // The product list may not be empty, so a type without products is not queried.
            if (inAppList.isNotEmpty()) {
                // Tag 0 sends these details to inAppFlow, and tag 1 below sends them to
                // subscriptionsFlow.
                client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(inAppList).build(),
                    PurchaseCallbacks(manager, 0)
                )
            }
            if (subsList.isNotEmpty()) {
                client.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(subsList).build(),
                    PurchaseCallbacks(manager, 1)
                )
            }

            // Query of the active subscription purchases
            val purchasesParams = QueryPurchasesParams.newBuilder().setProductType("subs").build()
            // The tag only matters in onProductDetailsResponse, so here it does not change how the
            // purchases result is handled.
            val purchasesListener = PurchaseCallbacks(manager, 2)
            // When not connected or the query can't run, the listener gets the failure with an
            // empty list.
            client.queryPurchasesAsync(purchasesParams, purchasesListener)
            // Both collectors start in manager.coroutineScope on each successful setup, so a
            // second setup launches another pair.
            manager.coroutineScope.launch { PremiumStateSync(manager).run() }
            manager.coroutineScope.launch { PurchaseHistorySync(manager).run() }
        }
    }

    /** A lost connection is retried after a pause, a few times (PurchaseRetryLoop). */
    override fun onBillingServiceDisconnected() {
        manager.coroutineScope.launch(manager.dispatcher) { PurchaseRetryLoop(manager).run() }
    }
}
