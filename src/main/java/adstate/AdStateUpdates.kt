package adstate

import ads.RewardedAdData
import com.google.android.gms.ads.rewarded.RewardedAd

/** State changes of one rewarded placement. */
object AdStateUpdates {
    /** A load was requested. */
    val loadStarted: (RewardedAdData) -> RewardedAdData =
        { it.copy(isLoading = true, countTryingLoading = it.countTryingLoading + 1) }

    /** The load gave ad. */
    fun loaded(ad: RewardedAd): (RewardedAdData) -> RewardedAdData =
        { it.copy(isLoading = false, rewardedAd = ad) }
}
