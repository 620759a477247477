package ads

import adservices.CacheStore
import adservices.ConsentAdManager
import adservices.FileStore
import adservices.MediaStore2
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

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
     * Shows the preloaded interstitial (MainActivity, on a later open): at once if one is ready,
     * otherwise as soon as one is preloaded, which happens once the SDK is initialized (for a user
     * without premium only, see ConsentCoroutine). Waiting ends with the activity.
     */
    fun loadInterstitialAd(activity: Activity) {
        val store = interstitialAd as InterstitialAd2
        (activity as ComponentActivity).lifecycleScope.launch(Dispatchers.Main) {
            val ad = store.adState.filterNotNull().first()
            store.adState.value = null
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
