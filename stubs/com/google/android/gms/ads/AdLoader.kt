// Stand-in for Google Mobile Ads (play-services-ads) AdLoader: every native-ad request fills with a
// plain ad (headline "Ad", nothing else) handed to the native-ad listener, then AdListener.onAdLoaded;
// see MobileAds.kt and nativead/NativeAd.kt.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.PlainNativeAd

class AdLoader private constructor(
    private val adUnitId: String,
    private val nativeAdListener: NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    /**
     * Every request with a native-ad listener succeeds at once with a plain ad, unlike the real
     * loader, which requests over the network and may fail.
     */
    fun loadAd(adRequest: AdRequest) {
        MobileAds.post {
            if (nativeAdListener == null) {
                adListener?.onAdFailedToLoad(
                    LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "No ad format requested.", AdError.UNDEFINED_DOMAIN),
                )
            } else {
                nativeAdListener.onNativeAdLoaded(PlainNativeAd(adUnitId))
                adListener?.onAdLoaded()
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var adListener: AdListener? = null
        private var nativeAdListener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = apply { nativeAdListener = listener }

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions): Builder = this

        fun build(): AdLoader = AdLoader(adUnitId, nativeAdListener, adListener)
    }
}
