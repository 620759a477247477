package ads

import ads.store.AdController
import ads.store.CacheStore
import ads.store.ConsentAdManager
import ads.store.FileStore
import ads.store.MediaStore2
import android.content.Context
import android.content.res.Resources
import app.coroutines.Dispatcher
import app.timer.TimerService

/**
 * Holds the consent manager and the three full-screen ad stores. Parameters without val are
 * constructor-only and are not kept as properties.
 */
class AdManager(
    applicationContext: Context,
    dispatcher: Dispatcher,
    ioDispatcher: rj.y_2,
    resources: Resources,
    override val consentAdManager: ConsentAdManager,
    adMobTypePref: TimerService,
    override val rewardedAd: CacheStore,
    override val interstitialAd: FileStore,
    override val interRewardAd: MediaStore2
) : AdController {

    companion object

    // Set once the Mobile Ads SDK has finished initializing.
    var initialized = false
}
