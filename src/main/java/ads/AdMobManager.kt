package ads

import adservices.CacheStore
import adservices.ConsentAdManager
import adservices.FileStore
import adservices.MediaStore2
import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The app's ad facade (implemented by AdManager): consent, the three full-screen ad stores and
 * the interstitial shows the screens ask for.
 */
interface AdMobManager {
    val consentAdManager: ConsentAdManager
    val rewardedAd: CacheStore
    val interstitialAd: FileStore
    val interRewardAd: MediaStore2

    /** Set once the Mobile Ads SDK has finished initializing. */
    val isSdkInitialized: Boolean

    val consentManager: ConsentAdManager
        get() = consentAdManager

    /**
     * Shows the preloaded interstitial if one is ready; otherwise starts loading one for a later
     * call.
     */
    fun loadInterstitialAd(activity: Activity) {
        val store = interstitialAd as InterstitialAd2
        val ad = store.adState.value as InterstitialAd?
        if (ad == null) {
            activity.runOnUiThread { store.loadAd {} }
            return
        }
        store.adState.value = null
        activity.runOnUiThread {
            ad.fullScreenContentCallback = FullScreenCallback(store, {}, {}, {}, 1)
            ad.show(activity)
        }
    }

    /**
     * Loads an interstitial of adUnitId and shows it. onSuccess runs once the ad is over, or at
     * once when no ad can be loaded or shown, so the caller's action always goes on; close runs
     * first when a shown ad is dismissed.
     */
    fun loadAndShowInterstitialAd(
        activity: Activity,
        adUnitId: String,
        onSuccess: () -> Unit,
        close: () -> Unit,
    ) {
        val store = interstitialAd as InterstitialAd2
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = FullScreenCallback(
                    store,
                    { close(); onSuccess() },
                    onSuccess,
                    {},
                    1,
                )
                ad.show(activity)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onSuccess()
            }
        })
    }
}
