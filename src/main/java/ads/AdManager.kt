/*
 * Holds the consent manager and the three ad objects passed in, and a flag that tells whether the
 * Mobile Ads SDK has finished starting. MobileAdsInitListener sets the flag and then starts the
 * first loads through this object.
 */
package ads

import ads.AdMobManager as AdController
import adservices.CacheStore
import adservices.ConsentAdManager
import adservices.FileStore
import adservices.MediaStore2
import android.content.Context
import android.content.res.Resources
import kotlinx.coroutines.CoroutineDispatcher
import timer.TimerService

class AdManager(
    applicationContext: Context,
    dispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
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

    /**
     * Reads the mutable flag on each access, so it reports false until the init listener has run.
     */
    override val isSdkInitialized: Boolean
        get() = initialized
}
