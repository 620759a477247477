// Stand-in for Google Mobile Ads (play-services-ads) native ads: a loaded ad is a plain one (headline
// "Ad", no body, call to action, icon, media or rating); the view classes are plain frames. See
// MobileAds.kt and AdLoader.kt.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val starRating: Double?
    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

/** What the stand-in AdLoader fills a request of adUnitId with. */
internal class PlainNativeAd(val adUnitId: String) : NativeAd() {
    override val headline: String = "Ad"
    override val body: String? = null
    override val callToAction: String? = null
    override val icon: Image? = null
    override val mediaContent: MediaContent? = null
    override val starRating: Double? = null
    override fun destroy() {}
}

interface MediaContent

class NativeAdOptions private constructor() {
    class Builder {
        fun build(): NativeAdOptions = NativeAdOptions()
    }
}

open class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var starRatingView: View? = null
    var advertiserView: View? = null

    /** The ad registered with this view. */
    var registeredAd: NativeAd? = null
        private set

    fun setNativeAd(nativeAd: NativeAd) {
        registeredAd = nativeAd
    }
}
