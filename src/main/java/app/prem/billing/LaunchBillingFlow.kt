package app.prem.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import app.billing.BillingManager
import app.net.BillingEventLogger
import app.net.BillingFlowParamsBuilder
import playbilling.BuyIntentTask
import playbilling.ExtraParamsBuyIntentTask
import playbilling.PendingPurchaseSettings
import playbilling.ProductOffer
import playbilling.ProductPurchaseParams
import playbilling.PurchaseFlowParams
import playbilling.StandardBillingResults
import playbilling.StoreProduct
import products.BillingBillingPeriodHolder
import subscription.SubscriptionReplacement
import util.TypeChecks
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Starts a purchase for the product in productSelection, using product lists the BillingManager
 * has already loaded. A product or offer that can't be found ends the call without any result
 * being delivered. Malformed parameters throw IllegalArgumentException. Every other failure is
 * logged and passed to billingClient.deliverResult instead of being thrown.
 */
class LaunchBillingFlow(
    private val viewModel: PremViewModel,
    private val activity: Activity,
    private val productSelection: BillingBillingPeriodHolder
) {
    /**
     * Although this is a suspend function, it blocks the calling thread for up to 5000 ms while it
     * waits for the buy-intent task at the future lookup below.
     */
    suspend operator fun invoke() {

        // Throws ClassCastException if viewModel.purchase is not a BillingManager.
        val billingManager : BillingManager = viewModel.purchase as BillingManager

        // Only "subs" and "inapp" are handled. Any other product type returns without launching a
        // flow or reporting a result.
        val productDetails : ProductPurchaseParams? = when(productSelection.productType) {
            "subs" -> {
                // If the product is not in the loaded list yet, for example before the flow has
                // emitted a value, the call ends silently.
                val product = billingManager.subscriptionsFlow.value ?.firstOrNull
                { it.productId == productSelection.productId } ?: return
                val offers : ArrayList<ProductOffer> = product.subscriptionOffers ?: return
                // The first subscription offer is always the one bought. Later offers are never
                // considered.
                val offer : ProductOffer = offers.firstOrNull() ?: return
                val offerToken : String = offer.offerToken ?: return
                val productDetailsParamsBuilder = y0_2(null as Any?)
                productDetailsParamsBuilder.c = product
                // Any one-time offer token is written first and then overwritten by the
                // subscription offer token below. So for "subs" the subscription offer's token
                // always wins.
                product.oneTimeOffer() ?.let{offer ->
                    offer.offerToken ?.let {
                        productDetailsParamsBuilder.d = it
                    }
                }
                // offerToken cannot be null here because of the return above, but it can be empty.
                // An empty token throws instead of returning quietly.
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                productDetailsParamsBuilder.d = offerToken
                productDetailsParamsBuilder.g()
            }
            "inapp" -> {
                val product = billingManager.inAppFlow.value ?.firstOrNull
                { it.productId == productSelection.productId } ?: return
                val productDetailsParamsBuilder = y0_2(null as Any?)
                productDetailsParamsBuilder.c = product
                // For "inapp", d stays unset when there is no one-time offer or the offer has no
                // token.
                product.oneTimeOffer() ?.let{offer ->
                    offer.offerToken ?.let {
                        productDetailsParamsBuilder.d = it
                    }
                }
                productDetailsParamsBuilder.g()
            }
            else -> return
        }

        // Builds the flow parameters with the same checks as the billing library's builder
        val billingFlowParamsBuilder = BillingFlowParamsBuilder()
        // The list always holds exactly one entry, productDetails. The same-type and same-package
        // loops below therefore only have an effect if more entries are added.
        billingFlowParamsBuilder.productDetailsParamsList = ArrayList(arrayListOf(productDetails))
        val hasProductDetails = billingFlowParamsBuilder.productDetailsParamsList.isNotEmpty()
        if (!hasProductDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val firstParams = billingFlowParamsBuilder.productDetailsParamsList[0] as ProductPurchaseParams
        for (i in 0 until billingFlowParamsBuilder.productDetailsParamsList.size) {
            val params = billingFlowParamsBuilder.productDetailsParamsList[i] as ProductPurchaseParams?
                ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
            if (i != 0) {
                val product = params.product
                // "play_pass_subs" products after the first are exempt from the same-type rule.
                if (product.productType != firstParams.product.productType && product.productType != "play_pass_subs") {
                    throw IllegalArgumentException("All products should have same ProductType.")
                }
            }
        }
        // optString returns "" when the key is absent, so products that lack a packageName all
        // compare equal here.
        val packageName = firstParams.product.json.optString("packageName")
        for (item in billingFlowParamsBuilder.productDetailsParamsList) {
            val params = item as ProductPurchaseParams
            if (firstParams.product.productType != "play_pass_subs" && params.product.productType != "play_pass_subs"
                && packageName != params.product.json.optString("packageName")
            ) {
                throw IllegalArgumentException("All products must have the same package name.")
            }
        }
        val billingFlowParams = PurchaseFlowParams()
        // This is true when the first product's JSON has a non-empty packageName. On its own it
        // makes supportsExtraParams a requirement in the check further down.
        billingFlowParams.hasPackageName = hasProductDetails &&
            (billingFlowParamsBuilder.productDetailsParamsList[0] as ProductPurchaseParams).product.json
                .optString("packageName").isNotEmpty()
        billingFlowParams.accountId = null
        billingFlowParams.profileId = null
        val subscriptionUpdateBuilder = billingFlowParamsBuilder.subscriptionUpdateBuilder
        // No old purchase token, old purchase id or external transaction id is passed here
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val hasExternalTransactionId = !TextUtils.isEmpty(null)
        // With both values null, hasOldPurchase and hasExternalTransactionId are both false. This
        // check never throws, and the next one throws only when
        // subscriptionUpdateBuilder.allowsEmpty is false.
        if (hasOldPurchase && hasExternalTransactionId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!subscriptionUpdateBuilder.allowsEmpty && !hasOldPurchase && !hasExternalTransactionId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        val subscriptionReplacement = SubscriptionReplacement()
        subscriptionReplacement.purchaseToken = null
        // Zero keeps prorationMode out of the bundle. It also does not, by itself, require
        // extra-params support.
        subscriptionReplacement.replacementMode = 0
        subscriptionReplacement.externalTransactionId = null
        billingFlowParams.subscriptionUpdate = subscriptionReplacement
        // An empty skuDetailsList sends bundle building down the product-details branch, not the
        // sku branch.
        billingFlowParams.skuDetailsList = ArrayList<Any?>()
        billingFlowParams.offerPersonalized = false
        val builderParamsList = billingFlowParamsBuilder.productDetailsParamsList
        billingFlowParams.productParamsList = if (builderParamsList != null) zzai.r(builderParamsList) else f_2.g

        val billingClient = billingManager.billingClient

        // With no receiver or listener the failure is only logged. deliverResult is not called.
        val billingResult = billingClient.updateReceiver
        if (billingResult == null || billingResult.listener == null) {
            billingClient.logEvent(BillingEventLogger.event(12, 2, StandardBillingResults.listenerMissing))
        } else if (!billingClient.isReady()) {
            val result = StandardBillingResults.serviceDisconnected
            billingClient.logEvent(BillingEventLogger.event(2, 2, result))
            billingClient.deliverResult(result)
        } else {
            val skuDetailsList = ArrayList<Any?>()
            skuDetailsList.addAll(billingFlowParams.skuDetailsList as ArrayList<Any?>)
            val productParamsList = billingFlowParams.productParamsList as zzai<ProductPurchaseParams>
            TypeChecks.checkCast(
                if (skuDetailsList.iterator().hasNext()) skuDetailsList.iterator().next() else null
            )
            // productParamsList holds the one entry built above. An empty list would throw
            // NullPointerException here.
            val firstProductParams = productParamsList.iterator().let { if (it.hasNext()) it.next() else null }!!
            val productId = firstProductParams.product.productId
            val productType = firstProductParams.product.productType
            // Only "subs" is gated by a capability flag; "inapp" passes straight through.
            if (productType == "subs" && !billingClient.supportsSubscriptions) {
                zzb.f("BillingClient", "Current client doesn't support subscriptions.")
                val result = StandardBillingResults.subscriptionsNotSupported
                billingClient.logEvent(BillingEventLogger.event(9, 2, result))
                billingClient.deliverResult(result)
            } else {
                val subscriptionUpdateParams = billingFlowParams.subscriptionUpdate as SubscriptionReplacement
                // Setting any extra parameter requires supportsExtraParams. With the values set
                // above, only hasPackageName can be true.
                if ((billingFlowParams.accountId as String? != null || billingFlowParams.profileId as String? != null || subscriptionUpdateParams.externalTransactionId != null || subscriptionUpdateParams.replacementMode != 0 || billingFlowParams.hasPackageName || billingFlowParams.offerPersonalized) && !billingClient.supportsExtraParams) {
                    zzb.f("BillingClient", "Current client doesn't support extra params for buy intent.")
                    val result = StandardBillingResults.extraParamsNotSupported
                    billingClient.logEvent(BillingEventLogger.event(18, 2, result))
                    billingClient.deliverResult(result)
                } else if (skuDetailsList.size > 1 && !billingClient.supportsMultiItem) {
                    zzb.f("BillingClient", "Current client doesn't support multi-item purchases.")
                    val result = StandardBillingResults.multiItemNotSupported
                    billingClient.logEvent(BillingEventLogger.event(19, 2, result))
                    billingClient.deliverResult(result)
                } else if (!productParamsList.isEmpty() && !billingClient.supportsProductDetails) {
                    zzb.f(
                        "BillingClient",
                        "Current client doesn't support purchases with ProductDetails."
                    )
                    val result = StandardBillingResults.productDetailsNotSupported
                    billingClient.logEvent(BillingEventLogger.event(20, 2, result))
                    billingClient.deliverResult(result)
                } else {
                    // failureReason is logged only when the task returns no response bundle. A
                    // bundle that carries an error code is logged with 23 instead.
                    val future: java.util.concurrent.Future<*>?
                    val failureReason: Int
                    if (billingClient.supportsExtraParams) {
                        val pendingPurchasesParams : PendingPurchaseSettings = billingClient.pendingPurchaseSettings
                        val bundle = Bundle()
                        bundle.putString("playBillingLibraryVersion", billingClient.libraryVersion)
                        if (subscriptionUpdateParams.replacementMode != 0) {
                            bundle.putInt("prorationMode", subscriptionUpdateParams.replacementMode)
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.accountId as String?)) {
                            bundle.putString("accountId", billingFlowParams.accountId as String?)
                        }
                        if (!TextUtils.isEmpty(billingFlowParams.profileId as String?)) {
                            bundle.putString(
                                "obfuscatedProfileId",
                                billingFlowParams.profileId as String?
                            )
                        }
                        if (billingFlowParams.offerPersonalized) {
                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putStringArrayList(
                                "skusToReplace",
                                ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                            )
                        }
                        if (!TextUtils.isEmpty(subscriptionUpdateParams.purchaseToken)) {
                            bundle.putString(
                                "oldSkuPurchaseToken",
                                subscriptionUpdateParams.purchaseToken
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("oldSkuPurchaseId", null)
                        }
                        if (!TextUtils.isEmpty(subscriptionUpdateParams.externalTransactionId)) {
                            bundle.putString(
                                "originalExternalTransactionId",
                                subscriptionUpdateParams.externalTransactionId
                            )
                        }
                        if (!TextUtils.isEmpty(null)) {
                            bundle.putString("paymentsPurchaseParams", null)
                        }
                        // Each pending flag is added only when the client supports it and the
                        // pending-purchase settings enable it.
                        if (billingClient.supportsPendingPurchases && pendingPurchasesParams.enablePendingPurchases) {
                            bundle.putBoolean("enablePendingPurchases", true)
                        }
                        if (billingClient.supportsPendingSubscriptions && pendingPurchasesParams.enablePendingSubscriptions) {
                            bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                        }
                        if (billingClient.alternativeBillingEnabled) {
                            bundle.putBoolean("enableAlternativeBilling", true)
                        }
                        if (!skuDetailsList.isEmpty()) {
                            val skuTokens = ArrayList<String>()
                            val skuIterator = skuDetailsList.iterator()
                            if (skuIterator.hasNext()) {
                                TypeChecks.checkCast(skuIterator.next())
                                throw NullPointerException()
                            }
                            if (skuTokens.isNotEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuTokens)
                            }
                            if (skuDetailsList.size > 1) {
                                val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                TypeChecks.checkCast(skuDetailsList[1])
                                throw NullPointerException()
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                        } else {
                            // Entries are added from index 1 onward, so one product leaves these
                            // lists empty and the additionalSkus keys are omitted. With three
                            // products, offerTokens holds 3 entries and additionalSkus holds 2.
                            val additionalSkus = ArrayList<String>(productParamsList.size - 1)
                            val additionalSkuTypes = ArrayList<String>(productParamsList.size - 1)
                            val skuDetailsTokens = ArrayList<String>()
                            val offerTokens = ArrayList<String>()
                            val serializedDocIds = ArrayList<String>()
                            for (index in 0 until productParamsList.size) {
                                val params = productParamsList.get(index)
                                val product: StoreProduct = params.product
                                if (product.skuDetailsToken.isNotEmpty()) {
                                    skuDetailsTokens.add(product.skuDetailsToken)
                                }
                                // The offer token is added for every product, even an empty one,
                                // so position i in offerTokens always matches product i.
                                offerTokens.add(params.offerToken)
                                if (!TextUtils.isEmpty(product.serializedDocId)) {
                                    serializedDocIds.add(product.serializedDocId)
                                }
                                if (index > 0) {
                                    additionalSkus.add(productParamsList.get(index).product.productId)
                                    additionalSkuTypes.add(productParamsList.get(index).product.productType)
                                }
                            }
                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                            if (skuDetailsTokens.isNotEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                            }
                            if (serializedDocIds.isNotEmpty()) {
                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                            }
                            if (additionalSkus.isNotEmpty()) {
                                bundle.putStringArrayList("additionalSkus", additionalSkus)
                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                            }
                        }
                        // The branch above always puts SKU_OFFER_ID_TOKEN_LIST, so this check
                        // comes down to supportsOfferTokens. On failure it returns before any task
                        // is started.
                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferTokens) {
                            val result = StandardBillingResults.offerTokensNotSupported
                            billingClient.logEvent(BillingEventLogger.event(21, 2, result))
                            billingClient.deliverResult(result)
                            return
                        } else {
                            if (!TextUtils.isEmpty(firstProductParams.product.json.optString("packageName"))) {
                                bundle.putString(
                                    "skuPackageName",
                                    firstProductParams.product.json.optString("packageName")
                                )
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("accountName", null)
                            }
                            // PROXY_PACKAGE is read from the hosting activity's intent. A null
                            // intent is only logged, and the launch continues without the proxy
                            // keys.
                            val intent: Intent? = activity.intent
                            if (intent == null) {
                                zzb.f("BillingClient", "Activity's intent is null.")
                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                val stringExtra: String? = intent.getStringExtra("PROXY_PACKAGE")
                                bundle.putString("proxyPackage", stringExtra)
                                try {
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        billingClient.context.packageManager
                                            .getPackageInfo(stringExtra!!, 0).versionName
                                    )
                                } catch (e: PackageManager.NameNotFoundException) {
                                    // A missing proxy package is recorded as "package not found"
                                    // rather than stopping the launch.
                                    bundle.putString(
                                        "proxyPackageVersion",
                                        "package not found"
                                    )
                                }
                            }
                            // Reaching this point with a non-empty productParamsList means the
                            // supportsProductDetails check above passed, so the first branch is
                            // the one taken here.
                            val code = if (billingClient.supportsProductDetails && !productParamsList.isEmpty()) {
                                17
                            } else if (billingClient.supportsPackageName && !TextUtils.isEmpty(
                                    firstProductParams.product.json.optString(
                                        "packageName"
                                    )
                                )
                            ) {
                                15
                            } else {
                                if (billingClient.supportsPendingPurchases) {
                                    9
                                } else {
                                    6
                                }
                            }
                            // This is one of two 5000 ms limits. The other is the wait on the
                            // future below.
                            future = billingClient.executeAsync(
                                ExtraParamsBuyIntentTask(
                                    billingClient,
                                    code,
                                    productId,
                                    productType,
                                    billingFlowParams,
                                    bundle
                                ), 5000, null, billingClient.handler
                            )
                            failureReason = 78
                        }
                    } else {
                        // Without extra-params support no bundle is sent, so every option
                        // collected above is dropped.
                        future = billingClient.executeAsync(
                            BuyIntentTask(billingClient, productId, productType, 4), 5000, null,
                            billingClient.handler
                        )
                        failureReason = 80
                    }
                    try {
                        // A null future is reported the same way as a disconnected service.
                        if (future == null) {
                            val result = StandardBillingResults.serviceDisconnected
                            billingClient.logEvent(BillingEventLogger.event(25, 2, result))
                            billingClient.deliverResult(result)
                        } else {
                            // TimeoutException from this wait is caught below and reported as
                            // serviceTimeout.
                            val response = future[5000L, TimeUnit.MILLISECONDS] as Bundle?
                            val responseCode = zzb.a(response, "BillingClient")
                            val debugMessage = zzb.d(response, "BillingClient")
                            // On success, ProxyBillingActivity is started with the BUY_INTENT
                            // pending intent, and this method delivers no result itself.
                            if (responseCode == 0) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        ProxyBillingActivity::class.java
                                    )
                                        .putExtra(
                                            "BUY_INTENT",
                                            response!!.getParcelable<PendingIntent?>(
                                                "BUY_INTENT"
                                            )
                                        )
                                )
                            } else {
                                zzb.f(
                                    "BillingClient",
                                    "Unable to buy item, Error response code: $responseCode"
                                )
                                val errorResult =
                                    StandardBillingResults.fromCode(responseCode, debugMessage)
                                billingClient.logEvent(
                                    BillingEventLogger.event(
                                        if (response == null) failureReason else 23,
                                        2,
                                        errorResult
                                    )
                                )
                                billingClient.deliverResult(errorResult)
                            }
                        }
                    } catch (e: TimeoutException) {
                        zzb.g(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect",
                            e
                        )
                        val result = StandardBillingResults.serviceTimeout
                        billingClient.logEvent(BillingEventLogger.event(4, 2, result))
                        billingClient.deliverResult(result)
                    } catch (e: CancellationException) {
                        zzb.g(
                            "BillingClient",
                            "Time out while launching billing flow. Try to reconnect",
                            e
                        )
                        val result = StandardBillingResults.serviceTimeout
                        billingClient.logEvent(BillingEventLogger.event(4, 2, result))
                        billingClient.deliverResult(result)
                    } catch (e: Exception) {
                        zzb.g(
                            "BillingClient",
                            "Exception while launching billing flow. Try to reconnect",
                            e
                        )
                        val result = StandardBillingResults.serviceDisconnected
                        billingClient.logEvent(BillingEventLogger.event(5, 2, result))
                        billingClient.deliverResult(result)
                    }
                }
            }
        }

    }
}
