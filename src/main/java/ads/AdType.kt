package ads

/**
 * The kind of ad shown before image generation; key is the value the remote config key
 * images_gen_ad_type holds.
 */
enum class AdType(val key: String) {
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    REWARDED_INTERSTITIAL("rewarded_interstitial");

    companion object {
        val all: List<AdType> = entries
    }
}
