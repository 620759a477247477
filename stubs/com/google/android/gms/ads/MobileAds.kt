// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// initialization completes at once; every ad loads (on the main thread, as the SDK answers) and a
// shown ad draws nothing: it reports shown and an impression, a rewarded one its reward, then
// that it was dismissed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** How often initialize ran, and each full-screen ad shown ("interstitial", "rewarded", ...), in order. */
    @Volatile
    var initializeCount = 0
        private set
    val shownAds: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        initializeCount++
        listener?.onInitializationComplete(NoAdaptersStatus)
    }

    @JvmStatic
    fun initialize(context: Context) = initialize(context, null)

    private object NoAdaptersStatus : InitializationStatus {
        override val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
    }

    /** Delivers a load result or a later show event on the main thread, as the SDK does. */
    internal fun post(block: () -> Unit) {
        val looper = Looper.getMainLooper()
        if (looper == null) block() else Handler(looper).post(block)
    }

    /** A full-screen ad being shown: nothing is drawn; shown and impression now, the rest once the (empty) ad is closed. */
    internal fun showFullScreen(kind: String, callback: () -> FullScreenContentCallback?, reward: (() -> Unit)?) {
        shownAds += kind
        callback()?.onAdShowedFullScreenContent()
        callback()?.onAdImpression()
        post {
            reward?.invoke()
            callback()?.onAdDismissedFullScreenContent()
        }
    }
}
