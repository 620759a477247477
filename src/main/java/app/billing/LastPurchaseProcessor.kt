package app.billing

import android.util.Log
import app.tracking.CallbackDispatcher
import app.net.d0_2
import app.net.f0_2
import app.net.k_2
import app.net.l_2
import app.net.z_2
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.launch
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
                if (p.c.optLong("purchaseTime") < c.c.optLong("purchaseTime")) {
                    p = c
                }
            }
            p
        } else null

        Log.d("PurchaseImpl", "queryPurchaseHistory lastPurchase: $best")

        val t = manager.trueTimeRepository
        val f = t.fetchTime()

        Log.d("PurchaseImpl", "queryPurchaseHistory trueTimeRepository.get(): $f")

        if (best != null) {

            val t = manager.trueTimeRepository
            val f = t.fetchTime() - best.c.optLong("purchaseTime")

            Log.d("PurchaseImpl", "queryPurchaseHistory timeSinceLastPurchase: $f")

            Log.d("PurchaseImpl", "queryPurchaseHistory TimeUnit.DAYS: ${TimeUnit.DAYS.toMillis(1)}")

            val other = TimeUnit.DAYS.toMillis(1)
            val jSONObject = best.c
            if (f < other) {
                val item = AnimBackgroundType.all.find {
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
            val b = k_2()
            val purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"))
            b.b = purchaseToken
            if (purchaseToken == null) {
                throw IllegalArgumentException("Purchase token must be set")
            }
            val params = l_2()
            params.b = purchaseToken

            val listener = CallbackDispatcher(15)

            val client = manager.billingClient

            if (!client.K0()) {
                val code = f0_2.j
                client.R0(
                    (d0_2.a(
                        2,
                        4,
                        code
                    )))
                CallbackDispatcher.dispatch(
                    code,
                    params.b
                )
            } else if (client.Q0(
                    z_2(client, params, listener, 0),
                    30000L,
                    z2.a_2(client, listener, params, 8),
                    client.M0()
                ) == null
            ) {
                val code = client.O0()
                client.R0(
                    (d0_2.a(
                        25,
                        4,
                        code
                    )))
                CallbackDispatcher.dispatch(
                    code,
                    params.b
                )
            }
            manager.coroutineScope.launch(manager.dispatcher) {
                SubscriptionRefreshLoop(manager).run()
            }
        }
    }
}
