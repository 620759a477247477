package app.billing

import android.util.Log
import app.net.j_2
import app.net.r_2
import app.net.s_2
import app.net.t_2
import app.net.u_2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.launch

class PurchaseCallbacks(
    private val manager: BillingManager,
    private val callbackType: Int,
) : r_2, t_2, s_2, u_2 {

    override fun a(buildingResult: j_2, list: ArrayList<Any?>?) {

        when (callbackType) {
            0 -> {
                if (buildingResult.c == 0) {
                    manager.inAppFlow.value = list
                } else {
                    manager.inAppFlow.value = null
                }
            }

            else -> {
                if (buildingResult.c == 0) {
                    manager.subscriptionsFlow.value = list
                } else {
                    manager.subscriptionsFlow.value = null
                }
            }
        }
    }

    override fun b(billingResult: j_2, list: List<PurchaseHistoryRecord>?) {

        if (billingResult.c == 0) {
            manager.coroutineScope.launch(manager.dispatcher) {
                LastPurchaseProcessor(list, manager).process()
            }
        }
    }

    override fun c(billingResult: j_2, list: List<Purchase>?) {

        if (billingResult.c == 0 && list != null) {
            for (purchase in list) {
                // A purchaseState of 4 is not treated as purchased
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    manager.acknowledgePurchase(purchase)
                    val found = BillingProducts.all.firstOrNull {
                        it.productId == purchase.a().first()
                    }
                    manager.refreshProductState(found)
                }
            }
        }
    }

    override fun d(billingResult: j_2, purchasesList: List<Purchase>) {

        Log.d("PurchaseImpl", "queryPremiumActive: queryPurchasesAsync")
        if (billingResult.c == 0) {
            Log.d("PurchaseImpl", "queryPremiumActive: BillingResponseCode.OK")
            Log.d("PurchaseImpl", "queryPremiumActive purchasesList: $purchasesList")
            if (purchasesList.isEmpty()) {
                manager.queryInAppPurchases()
                return
            }
            var ackCount = 0
            for (purchase in purchasesList) {
                Log.d("PurchaseImpl", "queryPremiumActive: ${purchase.a()}")
                if (purchase.c.optInt("purchaseState", 1) != 4) {
                    manager.acknowledgePurchase(purchase)
                    val found = BillingProducts.all.firstOrNull {
                        it.productId == purchase.a().first()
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
