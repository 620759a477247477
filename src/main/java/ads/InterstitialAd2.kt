/*
 * Loads one interstitial ad at a time and publishes it in adState. InterstitialLoadCallback resets
 * isLoading, counts retries and calls loadAd again on failure.
 */
package ads

import adservices.ConsentAdManager
import adservices.FileStore
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.flow.MutableStateFlow

class InterstitialAd2(
    val context: Context,
    val consentAdManager: ConsentAdManager
) : FileStore {

    companion object {
        private const val INTER_UNIT = "ca-app-pub-0000000000000000/0000000000"
    }


    var isLoading = false

    var retryCount = 0


    val adState = MutableStateFlow<InterstitialAd?>(null)


    fun loadAd(callback: () -> Unit) {
        // While a load is in flight, later calls return at once and their callbacks never run.
        if (isLoading) return
        isLoading = true

        val request = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            INTER_UNIT,
            request,
            InterstitialLoadCallback(this, callback)
        )
    }
}
