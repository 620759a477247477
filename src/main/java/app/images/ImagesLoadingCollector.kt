/*
 * Maps each rewarded-ad state emission to whether any OPEN_IMAGES ad has a non-null rewardedAd,
 * and passes that flag to a new PremiumFlagCollector. collectLatest cancels an unfinished call
 * when newer states arrive.
 */
package app.images

import ads.RewardedAdManager
import ads.model.RewardedAdType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ImagesLoadingCollector(
    private val interactor: ImagesInteractor,
) {
    /**
     * The cast throws ClassCastException unless interactor.rewardedAd is a RewardedAdManager.
     */
    suspend fun collect() {
        (interactor.rewardedAd as RewardedAdManager).adStatesView.map { ads -> ads.any { it.type == RewardedAdType.OPEN_IMAGES && it.rewardedAd != null } }.collectLatest { PremiumFlagCollector(interactor, null).invoke(it, null) }
    }
}
