/*
 * Decides premium state from the purchase history. It picks the most recent record, and if that
 * record is under a day old by trueTimeRepository's clock, it refreshes state for the matching
 * catalogue product; otherwise it consumes that purchase and launches SubscriptionRefreshLoop. A
 * null history calls premiumPref.refresh(false) straight away, while an empty list only fetches
 * and logs the time. It runs in a coroutine started by
 * PurchaseCallbacks.onPurchaseHistoryResponse.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class LastPurchaseProcessor(
    private val purchaseHistoryRecords: List<PurchaseHistoryRecord>?,
    private val manager: BillingManager,
) {

    suspend fun process() {

        if (purchaseHistoryRecords == null) {
            manager.premiumPref.refresh(false)
            return
        }
        // Latest record by purchaseTime; the first one wins on equal times
        val best = if (purchaseHistoryRecords.isNotEmpty()) {
            var p = purchaseHistoryRecords[0]
            for (i in 1 until purchaseHistoryRecords.size) {
                val c = purchaseHistoryRecords[i]
                if (p.purchaseTime < c.purchaseTime) {
                    p = c
                }
            }
            p
        } else null

        Log.d("PurchaseImpl", "queryPurchaseHistory lastPurchase: $best")

        val t = manager.trueTimeRepository
        // This fetch is only logged; the age check below fetches the time again.
        val f = t.fetchTime()

        Log.d("PurchaseImpl", "queryPurchaseHistory trueTimeRepository.get(): $f")

        if (best != null) {

            val t = manager.trueTimeRepository
            // Age of the latest purchase in milliseconds. For example, a fetched time of
            // 90,000,000 and a purchaseTime of 10,000,000 give 80,000,000, which is under the
            // day's 86,400,000, so the product is refreshed.
            val f = t.fetchTime() - best.purchaseTime

            Log.d("PurchaseImpl", "queryPurchaseHistory timeSinceLastPurchase: $f")

            Log.d("PurchaseImpl", "queryPurchaseHistory TimeUnit.DAYS: ${TimeUnit.DAYS.toMillis(1)}")

            val other = TimeUnit.DAYS.toMillis(1)
            val jSONObject = JSONObject(best.originalJson)
            if (f < other) {
                // Matches the record's first product id, read from the "productIds" array or else
                // from the single "productId" field; the id list is rebuilt for each catalogue
                // entry tested.
                val item = BillingProducts.all.find {
                    // Product ids of the history record
                    val productIds = ArrayList<String>()
                    if (jSONObject.has("productIds")) {
                        val array = jSONObject.optJSONArray("productIds")
                        if (array != null) {
                            for (i in 0 until array.length()) {
                                productIds.add(array.optString(i))
                            }
                        }
                    } else if (jSONObject.has("productId")) {
                        productIds.add(jSONObject.optString("productId"))
                    }
                    it.productId == productIds.first()
                }

                manager.refreshProductState(item)
                return
            }

            // Older purchases are consumed
            val purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"))
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

            // Not connected or not run: the listener gets the failure, which needs no handling.
            manager.billingClient.consumeAsync(params) { result, token ->
                PurchaseResponses.onConsumeResponse(result, token)
            }
            manager.coroutineScope.launch(manager.dispatcher) {
                SubscriptionRefreshLoop(manager).run()
            }
        }
    }
}
