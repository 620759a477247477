package ads

import ads.model.RewardedAdType
import adservices.FileStore

/**
 * What happens to an ad store after its ad has been used (dismissed or failed to show): the spent
 * ad is dropped and the next one is requested.
 */
object AdReloads {
    fun interstitial(store: FileStore) {
        val interstitial = store as InterstitialAd2
        interstitial.adState.value = null
        interstitial.loadAd {}
    }

    fun interRewarded(store: InterRewardAd) {
        store.adState.value = null
        store.loadAd {}
    }

    fun rewarded(manager: RewardedAdManager, type: RewardedAdType) {
        manager.updateAdState(type) { it.copy(rewardedAd = null) }
        manager.loadAd(type) {}
    }
}
