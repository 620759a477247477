package app.billing

import android.text.TextUtils
import android.util.Log
import app.net.a_2
import app.net.d0_2
import app.net.e_2
import app.net.f0_2
import app.net.j_2
import app.net.v_2
import app.net.w_2
import app.net.z_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import app.ads.o_2
import kotlinx.coroutines.launch
import q4.a0_2

class BillingSetupListener(
    private val manager: BillingManager,
) : e_2 {

    override fun a(billingResult: j_2) {

        manager.connected = true
        Log.d("PurchaseImpl", "startConnection onBillingSetupFinished: ")
        if (billingResult.c == 0) {
            val inAppList = ArrayList<v_2>()
            val subsList = ArrayList<v_2>()
            for (product in BillingProducts.all) {
                val details = rg.a_2(null as a0_2?)
                details.b = product.productId
                val type = product.productType
                details.c = type
                if ("first_party" == type) {
                    throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
                }
                if (details.b as String? == null) {
                    throw IllegalArgumentException("Product id must be provided.")
                }
                if (details.c as String? == null) {
                    throw IllegalArgumentException("Product type must be provided.")
                }
                val item = v_2(details)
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
            val inAppBuilder = o_2(null as k.l_2?)
            inAppBuilder.Z(inAppList)
            val subsBuilder = o_2(null as k.l_2?)
            subsBuilder.Z(subsList)

            val queryParams = w_2(inAppBuilder)
            val client = manager.billingClient
            client.L0(queryParams, PurchaseCallbacks(manager, 0))
            client.L0(w_2(subsBuilder), PurchaseCallbacks(manager, 1))

            // Query of the active subscription purchases
            val purchasesParamsBuilder = androidx.emoji2.text.v_2(2)
            purchasesParamsBuilder.c = "subs"
            val purchasesParams = a_2(purchasesParamsBuilder)
            val purchasesListener = PurchaseCallbacks(manager, 2)
            val productType = purchasesParams.b
            if (!client.K0()) {
                val result = f0_2.j
                client.R0(d0_2.a(2, 9, result))
                zzai.c
                purchasesListener.d(result, f_2.g)
            } else if (TextUtils.isEmpty(productType)) {
                zzb.f("BillingClient", "Please provide a valid product type.")
                val result = f0_2.e
                client.R0(d0_2.a(50, 9, result))
                zzai.c
                purchasesListener.d(result, f_2.g)
            } else if (client.Q0(
                    z_2(client, productType, purchasesListener, 2),
                    30000L,
                    k.h_2(client, purchasesListener, 7),
                    client.M0()
                ) == null
            ) {
                val result = client.O0()
                client.R0(d0_2.a(25, 9, result))
                zzai.c
                purchasesListener.d(result, f_2.g)
            }
            manager.coroutineScope.launch { PremiumStateSync(manager).run() }
            manager.coroutineScope.launch { PurchaseHistorySync(manager).run() }
        }
    }
}
