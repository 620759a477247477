// Stand-in for Google Mobile Ads (play-services-ads) interstitials: every load fills with an ad that
// draws nothing when shown; see MobileAds.kt.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract val adUnitId: String
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // Ignores the request and never calls onAdFailedToLoad, unlike the SDK, which can
            // report no fill.
            MobileAds.post { loadCallback.onAdLoaded(EmptyInterstitialAd(adUnitId)) }
        }
    }
}

private class EmptyInterstitialAd(override val adUnitId: String) : InterstitialAd() {
    override var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun show(activity: Activity) {
        MobileAds.showFullScreen("interstitial", { fullScreenContentCallback }, null)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
