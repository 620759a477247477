package app.images

import io.files.ComposeUtils

class ImagesLoadingCollector(
    private val interactor: ImagesInteractor,
) {
    suspend fun collect() {
        // Feeds the rewarded ad state holder to a PremiumFlagCollector for this interactor.
        ComposeUtils.collectLatest(interactor.rewardedAd.stateHolder, PremiumFlagCollector(interactor))
    }
}
