package app.ads.state

import ads.RewardedAdData

/** Load outcomes of a rewarded placement. */
object AdLoadState {
    /** The load failed: nothing is loading and no ad is held. */
    val FAILED: (RewardedAdData) -> RewardedAdData = { it.copy(isLoading = false, rewardedAd = null) }
}
