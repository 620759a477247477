package billing

/**
 * The premium plans sold through Play Billing: a one-day pass bought as a consumable in-app
 * product, and weekly and monthly subscriptions.
 */
enum class BillingPeriod(val productId: String, val productType: String) {
    DAY("premium_day", "inapp"),
    WEEK("premium_week", "subs"),
    MONTHS("premium_month", "subs"),
}
