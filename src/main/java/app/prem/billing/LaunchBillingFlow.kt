package app.prem.billing

import android.app.Activity
import android.text.TextUtils
import app.billing.BillingManager
import billing.BillingPeriod as BillingBillingPeriodHolder
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel

/**
 * Starts a purchase for the product in productSelection, using product lists the BillingManager
 * has already loaded. A product or offer that can't be found ends the call without any result
 * being delivered. Malformed parameters throw IllegalArgumentException. Every other failure is
 * reported by the billing library to the purchases listener instead of being thrown.
 */
class LaunchBillingFlow(
    private val viewModel: PremViewModel,
    private val activity: Activity,
    private val productSelection: BillingBillingPeriodHolder
) {
    /**
     * Returns once the store's purchase screen has been asked for; the outcome arrives later
     * through the purchases listener.
     */
    suspend operator fun invoke() {

        // Throws ClassCastException if viewModel.purchase is not a BillingManager.
        val billingManager : BillingManager = viewModel.purchase as BillingManager

        // Only "subs" and "inapp" are handled. Any other product type returns without launching a
        // flow or reporting a result.
        val productDetails : BillingFlowParams.ProductDetailsParams? = when(productSelection.productType) {
            "subs" -> {
                // If the product is not in the loaded list yet, for example before the flow has
                // emitted a value, the call ends silently.
                val product = billingManager.subscriptionsFlow.value ?.firstOrNull {
                it.productId == productSelection.productId } ?: return
                val offers : List<ProductDetails.SubscriptionOfferDetails> = product.subscriptionOfferDetails ?: return
                // The first subscription offer is always the one bought. Later offers are never
                // considered.
                val offer : ProductDetails.SubscriptionOfferDetails = offers.firstOrNull() ?: return
                val offerToken : String = offer.offerToken
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                productDetailsParamsBuilder.setProductDetails(product)
                // offerToken cannot be null here because of the return above, but it can be empty.
                // An empty token throws instead of returning quietly.
                if (TextUtils.isEmpty(offerToken)) {
                    throw IllegalArgumentException("offerToken can not be empty")
                }
                productDetailsParamsBuilder.setOfferToken(offerToken)
                productDetailsParamsBuilder.build()
            }
            "inapp" -> {
                val product = billingManager.inAppFlow.value ?.firstOrNull {
                it.productId == productSelection.productId } ?: return
                val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                productDetailsParamsBuilder.setProductDetails(product)
                // A one-time product is bought without an offer token.
                productDetailsParamsBuilder.build()
            }
            else -> return
        }

        // The library's builder checks the parameters (one product here).
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetails ?: return))
            .build()

        val billingClient = billingManager.billingClient

        // Without a ready connection or with a feature the store lacks, the result goes to the
        // purchases listener (PurchaseCallbacks) and nothing is shown.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }
}
