package firstopen

/**
 * Counts app launches. Implemented by firstopen.ThemeStore.
 */
interface FirstOpenAppPref {
    /**
     * Records one more launch; true when this is not the first launch (the first session shows
     * no interstitial).
     */
    suspend fun updateOpenAmount(): Boolean
}
