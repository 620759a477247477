/*
 * Routes Google Mobile Ads listener events to a holder or, on load failure only, to a suspended
 * coroutine, choosing by the integer kind given at construction. Kind 1 casts the target to
 * BannerAdHolder, 2 to NativeAdHolder and 3 to AdViewHolder, and each event reaches that holder's
 * listener after the base AdListener call. Kind 0 reacts only to a load failure, resuming a
 * Continuation<NativeAd?> with null. A target whose type does not match its kind throws
 * ClassCastException at the first event that casts it.
 */
package ads

import app.ads.banner.BannerAdHolder
import app.ads.native.NativeAdHolder
import app.ads.adview.AdViewHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * target is untyped and kind defaults to 0, so a forwarder built with only a target treats it as a
 * waiting Continuation rather than a holder.
 */
class AdEventForwarder(
    private val target: Any,
    private val kind: Int = 0
) : AdListener() {

    /**
     * Kinds other than 1, 2 and 3 match no branch here, so the event stops after the base call;
     * closed, impression, loaded and opened work the same way.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        when (kind) {
            1 -> {
                (target as BannerAdHolder).listener.onAdClicked()
            }

            2 -> {
                (target as NativeAdHolder).listener.onAdClicked()
            }

            3 -> {
                (target as AdViewHolder).listener.onAdClicked()
            }

        }

    }

    override fun onAdClosed() {
        super.onAdClosed()
        when (kind) {
            1 -> {
                (target as BannerAdHolder).listener.onAdClosed()
            }

            2 -> {
                (target as NativeAdHolder).listener.onAdClosed()
            }

            3 -> {
                (target as AdViewHolder).listener.onAdClosed()
            }

        }

    }

    /**
     * Failure alone has a kind 0 branch and an else branch, so every kind outside 0, 1 and 2, not
     * only 3, treats the target as an AdViewHolder.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            // The suspended caller gets null in place of an ad; a Continuation accepts one resume,
            // so a second failure on the same forwarder would throw IllegalStateException.
            0 -> {
                (target as Continuation<NativeAd?>).resume(null)
                super.onAdFailedToLoad(adError)
            }

            1 -> {
                super.onAdFailedToLoad(adError)

                val bannerAdHolder = (target as BannerAdHolder)
                val container = bannerAdHolder.state.container
                val adView = bannerAdHolder.state.adView
                // The failed view is detached only when both references are set, so a holder that
                // never attached one just gets the listener call.
                if (container != null && adView != null) {
                    container.removeView(adView)
                }
                // The listener gets the SDK's numeric code and message, not the LoadAdError
                // object.
                bannerAdHolder.listener.onAdFailedToLoad(
                    adError.code,
                    adError.message
                )
            }

            2 -> {
                super.onAdFailedToLoad(adError)

                val adHolderVideo = (target as NativeAdHolder)
                val container = adHolderVideo.state.container
                val adView = adHolderVideo.state.adView
                if (container != null && adView != null) {
                    container.removeView(adView)
                }
                adHolderVideo.listener.onAdFailedToLoad(
                    adError.code,
                    adError.message
                )
            }

            else -> {
                // Same view removal and listener call as the banner and native branches, applied
                // to an AdViewHolder.
                super.onAdFailedToLoad(adError)

                val adVideoHolder = (target as AdViewHolder)
                val container = adVideoHolder.state.container
                val adView = adVideoHolder.state.adView
                if (container != null && adView != null) {
                    container.removeView(adView)
                }
                adVideoHolder.listener.onAdFailedToLoad(
                    adError.code,
                    adError.message
                )
            }

        }

    }

    override fun onAdImpression() {
        super.onAdImpression()
        when (kind) {
            1 -> {
                (target as BannerAdHolder).listener.onAdImpression()
            }

            2 -> {
                (target as NativeAdHolder).listener.onAdImpression()
            }

            3 -> {
                (target as AdViewHolder).listener.onAdImpression()
            }

        }

    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        when (kind) {
            1 -> {
                (target as BannerAdHolder).listener.onAdLoaded()
            }

            2 -> {
                (target as NativeAdHolder).listener.onAdLoaded()
            }

            3 -> {
                (target as AdViewHolder).listener.onAdLoaded()
            }

        }


    }

    override fun onAdOpened() {
        super.onAdOpened()
        when (kind) {
            1 -> {
                (target as BannerAdHolder).listener.onAdOpened()
            }

            2 -> {
                (target as NativeAdHolder).listener.onAdOpened()
            }

            3 -> {
                (target as AdViewHolder).listener.onAdOpened()
            }

        }

    }
}
