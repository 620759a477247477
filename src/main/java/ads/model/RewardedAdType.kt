package ads.model

/**
 * Rewarded-ad placements, each with its ad unit.
 */
enum class RewardedAdType(val adUnitId: String) {
    /** Watching it opens the generated images. */
    OPEN_IMAGES("ca-app-pub-0000000000000000/0000000000"),
}
