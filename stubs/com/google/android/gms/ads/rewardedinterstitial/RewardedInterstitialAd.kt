// Stand-in for Google Mobile Ads (play-services-ads) rewarded interstitials: every load fills with
// an ad that draws nothing when shown and grants its reward; see MobileAds.kt.
package com.google.android.gms.ads.rewardedinterstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

abstract class RewardedInterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract val adUnitId: String
    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedInterstitialAdLoadCallback) {
            // Ignores the request and never calls onAdFailedToLoad, unlike the SDK.
            MobileAds.post { loadCallback.onAdLoaded(EmptyRewardedInterstitialAd(adUnitId)) }
        }
    }
}

private class EmptyRewardedInterstitialAd(override val adUnitId: String) : RewardedInterstitialAd() {
    override var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        MobileAds.showFullScreen("rewarded_interstitial", { fullScreenContentCallback }) {
            // Always grants RewardItem.DEFAULT, whatever the ad unit, while the SDK grants the
            // reward set up for the unit.
            onUserEarnedRewardListener.onUserEarnedReward(RewardItem.DEFAULT)
        }
    }
}

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
