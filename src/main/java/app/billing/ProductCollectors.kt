package app.billing

import com.android.billingclient.api.ProductDetails

/** Each new in-app product list refreshes the prices of the in-app plans. */
@Suppress("FunctionName")
fun InAppCollector(manager: BillingManager): suspend (List<ProductDetails>?) -> Unit = {
    manager.premiumStatus.value = manager.premiumStatus.value + manager.queryPurchaseDetails("inapp")
}

/** Each new subscription list refreshes the prices of the subscription plans. */
@Suppress("FunctionName")
fun SubscriptionCollector(manager: BillingManager): suspend (List<ProductDetails>?) -> Unit = {
    manager.premiumStatus.value = manager.premiumStatus.value + manager.queryPurchaseDetails("subs")
}
