// Stand-in for Google Mobile Ads (play-services-ads) rewarded ads: every load fills with an ad that
// draws nothing when shown and grants its reward (1 "reward"); see MobileAds.kt.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract val adUnitId: String
    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            MobileAds.post { loadCallback.onAdLoaded(EmptyRewardedAd(adUnitId)) }
        }
    }
}

private class EmptyRewardedAd(override val adUnitId: String) : RewardedAd() {
    override var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        MobileAds.showFullScreen("rewarded", { fullScreenContentCallback }) {
            onUserEarnedRewardListener.onUserEarnedReward(RewardItem.DEFAULT)
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

interface RewardItem {
    val amount: Int
    val type: String

    companion object {
        /** What the SDK hands over when the ad unit names no reward. */
        val DEFAULT: RewardItem = object : RewardItem {
            override val amount: Int = 1
            override val type: String = ""
        }
    }
}
