/*
 * Groups a rewarded ad type with its loading flag, attempt count and loaded ad, if any.
 */
package ads

import ads.model.RewardedAdType
import com.google.android.gms.ads.rewarded.RewardedAd

data class RewardedAdData(
    val isLoading: Boolean, val type: RewardedAdType,
    val countTryingLoading: Int, val rewardedAd: RewardedAd?
)
