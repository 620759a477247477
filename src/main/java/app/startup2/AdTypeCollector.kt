package app.startup2

import ads.AdType
import ads.InterRewardAd
import com.lanvivan.artiflow.main.MainActivityViewModel

/**
 * Collector of the remote config's ad type (images_gen_ad_type) for a user without premium, once
 * the ad SDK is set up (ConsentCoroutine): when the config names the rewarded interstitial, that
 * ad is loaded ahead of use; the interstitial is preloaded by MobileAdsInitListener already.
 */
class AdTypeCollector(private val model: MainActivityViewModel) : suspend (AdType) -> Unit {
    override suspend fun invoke(adType: AdType) {
        if (adType == AdType.REWARDED_INTERSTITIAL) {
            val store = model.adMob.interRewardAd as InterRewardAd
            if (store.adState.value == null) store.loadAd {}
        }
    }
}
