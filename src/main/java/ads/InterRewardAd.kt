/*
 * Loads one rewarded interstitial ad at a time and publishes it in adState.
 * InterRewardLoadCallback gets the result, clears isLoading, counts retries in retryCount and
 * calls loadAd again on failure.
 */
package ads

import adservices.ConsentAdManager
import adservices.MediaStore2
import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow

class InterRewardAd(
    val context: Context,
    val consentAdManager: ConsentAdManager
) : MediaStore2 {

    companion object {
        private const val INTER_REWARD_AD_UNIT = "ca-app-pub-0000000000000000~0000000000"
    }

    var isLoading = false


    var retryCount = 0


    val adState = MutableStateFlow<RewardedInterstitialAd?>(null)


    fun loadAd(callback: () -> Unit) {
        // A call made while a load is running returns at once, and its callback is never invoked.
        if (isLoading) return
        isLoading = true

        val adRequest = AdManagerAdRequest.Builder().build()

        val loadCallback = InterRewardLoadCallback(this, callback)
        RewardedInterstitialAd.load(
            context,
            INTER_REWARD_AD_UNIT,
            adRequest,
            loadCallback
        )
    }
}
