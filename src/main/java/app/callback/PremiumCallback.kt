package app.callback

/** Opens the premium (subscription) screen. */
fun interface PremiumCallback {
    fun openPremium()
}
