/*
 * Handles an InterRewardAd load result: a failure retries through loadAd, a success stores the ad
 * and resets the counter.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class InterRewardLoadCallback(
    private val interRewardAd: InterRewardAd,
    private val callback: () -> Unit
) : RewardedInterstitialAdLoadCallback() {
    /**
     * retryCount starts at 0 and failures seen at counts 0 to 3 retry, so one request makes up to
     * five loads. The fifth failure calls callback and leaves the count at 4, so later requests
     * get no retries until a load succeeds.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        Log.d("InterRewardAdImpl", "onAdFailedToLoad: $adError")
        // Cleared before the retry because loadAd returns at once while isLoading is true, which
        // would skip the retry.
        interRewardAd.isLoading = false

        //retry many times
        if (interRewardAd.retryCount <= 3) {
            interRewardAd.retryCount += 1
            interRewardAd.loadAd(callback)
        } else {
            callback()
        }

    }

    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
        super.onAdLoaded(rewardedAd)
        Log.d("InterRewardAdImpl", "onAdLoaded: $rewardedAd")
        interRewardAd.isLoading = false
        interRewardAd.retryCount = 0
        interRewardAd.adState.value = rewardedAd
        callback()
    }
}
