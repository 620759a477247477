package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import androidx.emoji2.text.v_2
import app.ads.BillingPeriod
import app.media.ImageGenerationStorageRepository
import app.tracking.CallbackDispatcher
import app.truetime.TimeSource
import app.billing.BillingSetupListener
import app.billing.PurchaseCallbacks
import app.billing.TaskQueue
import app.billing.BillingStateHolder
import app.net.c0_2
import app.net.d0_2
import app.net.f0_2
import app.net.z_2
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class BillingManager(
    internal val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val premiumPref: TaskQueue,
    private val trueTimeRepository: TimeSource,
    internal val imageGenerationStorageRepository: ImageGenerationStorageRepository,
) : BillingStateHolder {

    private val coroutineScope = CoroutineScope(dispatcher)

    internal var retryCount = 0
    internal var connected = false

    private val timeoutMillis = 3000L

    val premiumStatus = MutableStateFlow(vi.y_2.b)

    internal val pendingPurchases = MutableStateFlow<BillingPeriod?>(null)

    internal val subscriptionsFlow = MutableStateFlow<List<cb.q>?>(null)
    internal val inAppFlow = MutableStateFlow<List<cb.q>?>(null)

    internal val billingClient: cb.d_2

    init {
        val builder = cb.b_2(context)
        builder.b = PurchaseCallbacks(this, 4)
        val pendingPurchasesBuilder = cb.m_2()
        pendingPurchasesBuilder.a = true
        builder.a = cb.m_2(pendingPurchasesBuilder.b)
        if (builder.b == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        // Construction fails unless pending purchases for one-time products are enabled, which the
        // builder above requests.
        if (builder.a == null || !builder.a.a) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        billingClient = if (builder.b != null) {
            cb.d_2(builder.a, context, builder.b)
        } else {
            cb.d_2(builder.a, context)
        }
    }

    internal fun connectBillingService() {
        val billingClient = billingClient
        val listener = BillingSetupListener(this)
        if (!billingClient.K0()) {
            // Response code reported when no usable billing service is found
            var responseCode = 1
            if (billingClient.k == 1) {
                zzb.f("BillingClient", "Client is already in the process of connecting to billing service.")
                val billingResult = f0_2.d
                billingClient.R0(d0_2.a(37, 6, billingResult))
                listener.a(billingResult)
                return
            }
            if (billingClient.k == 3) {
                zzb.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
                val billingResult = f0_2.j
                billingClient.R0(d0_2.a(38, 6, billingResult))
                listener.a(billingResult)
                return
            }
            // State 1 is set before binding and reset to 0 when binding fails. A second call while
            // a bind is outstanding therefore reports through the listener instead of binding
            // twice.
            billingClient.k = 1
            zzb.e("BillingClient", "Starting in-app billing setup.")
            billingClient.r = c0_2(billingClient, listener)
            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            val list: List<ResolveInfo>? = billingClient.o.packageManager.queryIntentServices(intent, 0)
            if (list != null && list.isNotEmpty()) {
                // Only the first resolved service is considered. Any others are ignored.
                val serviceInfo: ServiceInfo? = list[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val serviceName = serviceInfo.name
                    // The service is accepted only when it comes from the com.android.vending
                    // package and has a class name.
                    if ("com.android.vending" != packageName || serviceName == null) {
                        zzb.f("BillingClient", "The device doesn't have valid Play Store.")
                        responseCode = 40
                    } else {
                        val componentName = ComponentName(packageName, serviceName)
                        val intent2 = Intent(intent)
                        intent2.setComponent(componentName)
                        intent2.putExtra("playBillingLibraryVersion", billingClient.l)
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the listener is notified
                        // later through the connection stored in r, not here.
                        if (billingClient.o.bindService(intent2, billingClient.r, 1)) {
                            zzb.e("BillingClient", "Service was bonded successfully.")
                            return
                        }
                        zzb.f("BillingClient", "Connection to Billing service is blocked.")
                        responseCode = 39
                    }
                }
            } else {
                responseCode = 41
            }

            // Resetting to 0 lets a later call try to connect again.
            billingClient.k = 0
            zzb.e("BillingClient", "Billing service unavailable on device.")
            val billingResult = f0_2.c
            billingClient.R0(d0_2.a(responseCode, 6, billingResult))
            listener.a(billingResult)
            return
        }
        zzb.e("BillingClient", "Service connection is valid. No need to re-initialize.")
        // An existing connection is reused, and the listener is told at once without rebinding.
        billingClient.S0(d0_2.b(6))
        listener.a(f0_2.i)
    }

    fun queryPurchaseDetails(type: String): LinkedHashMap<BillingPeriod, String?> {
        val result = LinkedHashMap<BillingPeriod, String?>()
        // An unknown product type yields an empty map, as does a flow that has not been filled
        // yet.
        val flow = when (type) {
            "inapp" -> inAppFlow
            "subs" -> subscriptionsFlow
            else -> null
        } ?: return result

        val list = flow.value ?: return result

        list.forEach { detail ->
            val subsProductResource =
                BillingPeriod.entries.firstOrNull {
                    it.productId == detail.c
                }

            try {
                // Formatted price of the first pricing phase (subscriptions) or of the one-time offer
                val price =
                        when (type) {
                            "subs" ->
                                    detail.h
                                            ?.firstOrNull()
                                            ?.b
                                            ?.a
                                            ?.firstOrNull()
                                            ?.a
                            "inapp" -> detail.a()?.a
                            else -> null
                        }

                subsProductResource?.let {
                    result[it] = price
                }
            } catch (_: Exception) {
                subsProductResource?.let {
                    result[it] = null
                }
            }
        }

        return result
    }

    fun queryInAppPurchases() {
        val queryPurchasesParamsBuilder = cb.k_2()
        queryPurchasesParamsBuilder.b = "inapp"
        val queryPurchasesParams = cb.l_2(queryPurchasesParamsBuilder)

        val purchasesResponseListener =
            PurchaseCallbacks(this, 3)

        val billingClient = billingClient
        val queryPurchasesParams2 = queryPurchasesParams

        val listener = purchasesResponseListener
        val productType = queryPurchasesParams2.b
        // When not connected, the listener receives the result with a null purchase list and no
        // query is made.
        if (!billingClient.K0()) {
            val billingResult = f0_2.j
            billingClient.R0(
                d0_2.a(2, 11, billingResult)
            )
            listener.b(billingResult, null)
            return
        }
        // A null return here counts as failure to run the query, and the result from O0 is
        // reported to the listener. The query is given 30000 ms.
        if (billingClient.Q0(
                z_2(billingClient, productType, listener, 3),
                30000L,
                k.h_2(billingClient, listener, 8),
                billingClient.M0()
            )
            == null
        ) {
            val billingResult = billingClient.O0()
            billingClient.R0(
                d0_2.a(25, 11, billingResult)
            )
            listener.b(billingResult, null)
        }
    }

    /**
     * Acknowledges a purchase that has just been bought and completed at the Google Play Store.
     *
     * @param purchase Purchase to acknowledge.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val json: JSONObject = (purchase.c)
        // A missing "acknowledged" field defaults to true, so such a purchase is treated as
        // already acknowledged and nothing is sent.
        if (json.optBoolean("acknowledged", true)) {
            return
        }

        val paramsBuilder = v_2(1)
        // The "purchaseToken" key is read only when "token" is absent. With org.json a missing key
        // gives an empty string rather than null, so the empty-token check below is what rejects
        // it.
        val optString: String? = json.optString("token", json.optString("purchaseToken"))
        paramsBuilder.c = optString
        if (optString == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val build = cb.a_2()
        build.b = optString
        val acknowledgePurchaseResponseListener = CallbackDispatcher(
            16
        )

        if (!billingClient.K0()) {
            val billingResult = f0_2.j
            billingClient.R0(
                d0_2.a(
                    2,
                    3,
                    billingResult
                )
            )
            CallbackDispatcher.logAcknowledgement(billingResult)
            return
        }
        if (TextUtils.isEmpty(build.b)) {
            zzb.f("BillingClient", "Please provide a valid purchase token.")
            val billingResult2 = f0_2.g
            billingClient.R0(
                d0_2.a(
                    26,
                    3,
                    billingResult2
                )
            )
            CallbackDispatcher.logAcknowledgement(billingResult2)
            return
        }
        // When flag v is false, acknowledgement is not attempted and the f0_2.b result is logged
        // instead.
        if (!billingClient.v) {
            val billingResult3 = f0_2.b
            billingClient.R0(
                d0_2.a(
                    27,
                    3,
                    billingResult3
                )
            )
            CallbackDispatcher.logAcknowledgement(billingResult3)
            return
        }
        // Same scheduling as the purchase query: 30000 ms, and a null return means the
        // acknowledgement was not run.
        if (billingClient.Q0(
                z_2(billingClient, build, acknowledgePurchaseResponseListener, 5), 30000L,
                k.h_2(billingClient, acknowledgePurchaseResponseListener, 11), billingClient.M0())
            == null) {
            val billingResult4 = billingClient.O0()
            billingClient.R0(
                d0_2.a(
                    25,
                    3,
                    billingResult4
                )
            )
            CallbackDispatcher.logAcknowledgement(billingResult4)
        }
    }

    /**
     * Marks the user as premium, unlocks every stored image that is still locked
     * and publishes [type] as the pending purchase.
     *
     * @param type Product that was purchased.
     */
    fun refreshProductState(
        type: BillingPeriod
    ) {
        // The premium flag and the image unlocks run asynchronously.
        coroutineScope.launch(dispatcher) {
                premiumPref.setPremium(true)
                val entity =
                    imageGenerationStorageRepository.getImageBatches()
                // Only batches that still hold a locked image are rewritten. Every image in such a
                // batch is saved as unlocked.
                entity.filter { bitmap -> bitmap.images.any { !(it.isUnlocked) } }
                    .forEach { bitmap ->
                        bitmap.images
                            .map { image ->
                                image.copy(isUnlocked = true)
                            }.let {
                                (bitmap.copy(images = it))
                            }
                            .let {
                                imageGenerationStorageRepository
                                    .updateImageBatch(
                                        it
                                    )
                            }
                    }
        }
        // This is set right after launching, so observers can see the purchase before the premium
        // flag and the unlocked images are stored.
        pendingPurchases.value =
            type
    }
}
