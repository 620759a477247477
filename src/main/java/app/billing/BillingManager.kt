package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import billing.BillingPeriod
import storage.ImageGenerationStorageRepository
import app.truetime.TimeSource
import app.billing.BillingSetupListener
import app.billing.PurchaseCallbacks
import premium.PremiumPref as TaskQueue
import purchase.PurchaseManager as BillingStateHolder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchaseHistoryParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class BillingManager(
    @JvmField internal val context: Context,
    internal val dispatcher: CoroutineDispatcher,
    internal val premiumPref: TaskQueue,
    internal val trueTimeRepository: TimeSource,
    internal val imageGenerationStorageRepository: ImageGenerationStorageRepository,
) : BillingStateHolder {

    internal val coroutineScope = CoroutineScope(dispatcher)

    internal var retryCount = 0
    override var connected = false

    internal val timeoutMillis = 3000L

    override val premiumStatus = MutableStateFlow<Map<BillingPeriod, String?>>(emptyMap())

    override val pendingPurchases = MutableStateFlow<BillingPeriod?>(null)

    internal val subscriptionsFlow = MutableStateFlow<List<ProductDetails>?>(null)
    internal val inAppFlow = MutableStateFlow<List<ProductDetails>?>(null)

    internal val billingClient: BillingClient

    init {
        // Construction fails unless pending purchases for one-time products are enabled, which the
        // builder below requests.
        billingClient = BillingClient.newBuilder(context)
            .setListener(PurchaseCallbacks(this, 4))
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    override fun connectBillingService() {
        val billingClient = billingClient
        val listener = BillingSetupListener(this)
        // Without a usable Play Store (no service to bind) the listener hears BILLING_UNAVAILABLE;
        // an existing connection is reused and the listener is told at once.
        billingClient.startConnection(listener)
    }

    override fun queryPurchaseDetails(type: String): LinkedHashMap<BillingPeriod, String?> {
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
                    it.productId == detail.productId
                }

            try {
                // Formatted price of the first pricing phase (subscriptions) or of the one-time offer
                val price =
                        when (type) {
                            "subs" ->
                                    detail.subscriptionOfferDetails
                                            ?.firstOrNull()
                                            ?.pricingPhases
                                            ?.pricingPhaseList
                                            ?.firstOrNull()
                                            ?.formattedPrice
                            "inapp" -> detail.oneTimePurchaseOfferDetails?.formattedPrice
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
        val queryPurchasesParams = QueryPurchaseHistoryParams.newBuilder().setProductType("inapp").build()

        val purchasesResponseListener =
            PurchaseCallbacks(this, 3)

        // When not connected, the listener receives the result with a null purchase list and no
        // query is made.
        @Suppress("DEPRECATION")
        billingClient.queryPurchaseHistoryAsync(queryPurchasesParams, purchasesResponseListener)
    }

    /**
     * Acknowledges a purchase that has just been bought and completed at the Google Play Store.
     *
     * @param purchase Purchase to acknowledge.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        // A missing "acknowledged" field counts as acknowledged, so nothing is sent for it.
        if (purchase.isAcknowledged) {
            return
        }

        val optString: String = purchase.purchaseToken
        val build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build()
        // Not connected, an empty token or no acknowledgement support: the listener gets the
        // failure result, which is only logged.
        billingClient.acknowledgePurchase(build) { PurchaseResponses.onAcknowledgePurchaseResponse(it) }
    }

    /**
     * Marks the user as premium, unlocks every stored image that is still locked
     * and publishes [type] as the pending purchase.
     *
     * @param type Product that was purchased.
     */
    fun refreshProductState(
        type: BillingPeriod?
    ) {
        // The premium flag and the image unlocks run asynchronously.
        coroutineScope.launch(dispatcher) {
                premiumPref.setPremium(true)
                val entity =
                    imageGenerationStorageRepository.getImageBatches()
                // Only batches that still hold a locked image are rewritten. Every image in such a
                // batch is saved as unlocked.
                entity.filter { bitmap -> bitmap.imageInfoList.any { it.isPrem } }
                    .forEach { bitmap ->
                        bitmap.imageInfoList
                            .map { image ->
                                image.copy(isPrem = false)
                            }.let {
                                (bitmap.copy(imageInfoList = it))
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
