/*
 * Screen state: chosen and active billing periods, per-period prices that may be null, and the
 * animation flag.
 */
package app.prem.billing

import billing.BillingPeriod

data class PremState(
    val selectedTypePurchase: BillingPeriod,
    val prices: Map<BillingPeriod, String?>,
    val isAnimEnabled: Boolean,
    val activeTypePurchase: BillingPeriod?
)
