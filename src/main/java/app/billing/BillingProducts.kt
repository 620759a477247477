package app.billing

import billing.BillingPeriod

/** The product catalogue queried from Play Billing: one product per plan. */
object BillingProducts {
    val all: List<BillingPeriod> = BillingPeriod.entries
}
