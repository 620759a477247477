/*
 * Fills ad placeholders in the mixed history list by turning the callback-based Mobile Ads loader
 * into a suspending call.
 */
package app.history2

import android.util.Log
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.suspendCoroutine
import ads.LocalStorage
import ads.AdEventForwarder
import ads.NativeAdLoadListener

// Ad placeholders get a freshly loaded native ad; other items pass through unchanged.
internal suspend fun loadNativeAdTask(
    item: MixedHistoryItem,
    viewModel: HistoryViewModel,
): MixedHistoryItem {
    if (item is NativeAdItem) {
        // The cast throws ClassCastException unless nativeAd is a LocalStorage, and its context is
        // used to build the loader.
        val localStorage = viewModel.nativeAd as LocalStorage
        // Suspends until one of the two listeners holding the continuation resumes it. A
        // continuation may be resumed only once.
        val currentAd = suspendCoroutine { continuation ->
            Log.d("InterstitialAdImpl", "load start: ")
            val adLoader = AdLoader.Builder(localStorage.context, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(NativeAdLoadListener(continuation))
                .withAdListener(AdEventForwarder(continuation, 0))
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()

            // loadAd only starts the request, and the result comes back later through the
            // listeners.
            adLoader.loadAd(AdRequest.Builder().build())
        }
        // A new NativeAdItem replaces the placeholder instead of the old one being changed in
        // place.
        return NativeAdItem(currentAd)
    } else {
        return item
    }
}
