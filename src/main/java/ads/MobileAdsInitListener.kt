/*
 * Runs when the Mobile Ads SDK has finished starting. It marks the AdManager as initialized,
 * passes its interstitial object to AdReloads and starts an OPEN_IMAGES rewarded load with an
 * empty callback.
 */
package ads

import ads.model.RewardedAdType
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class MobileAdsInitListener(private val manager: AdManager) : OnInitializationCompleteListener {
    /**
     * The flag is set before any load starts; manager.rewardedAd must be a RewardedAdManager or
     * the cast below throws.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        // Callback when SDK initialization is complete.
        manager.initialized = true
        AdReloads.interstitial(manager.interstitialAd)
        (manager.rewardedAd as RewardedAdManager).loadAd(RewardedAdType.OPEN_IMAGES) {}
    }
}
