/*
 * Handles an InterstitialAd2 load result: a failure retries through loadAd, a success publishes
 * the ad and resets the counter.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val interstitialAd: InterstitialAd2,
    private val callback: () -> Unit
) : InterstitialAdLoadCallback() {
    /**
     * Counts 0 to 3 each start another load, so one request makes at most five attempts before
     * callback runs; the count then stays at 4 until a load succeeds.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Log.d("InterstitialAdImpl", "onAdFailedToLoad: $loadAdError")
        // Cleared first because loadAd returns immediately while isLoading is true, which would
        // skip the retry.
        interstitialAd.isLoading = false

        //retry many times
        if (interstitialAd.retryCount <= 3) {
            interstitialAd.retryCount += 1
            interstitialAd.loadAd(callback)
        } else {
            callback()
        }

    }

    override fun onAdLoaded(interstitialAd2: InterstitialAd) {
        super.onAdLoaded(interstitialAd2)
        Log.d("InterstitialAdImpl", "onAdLoaded: $interstitialAd2")
        interstitialAd.isLoading = false
        interstitialAd.retryCount = 0
        interstitialAd.adState.value = interstitialAd2
        callback()
    }
}
