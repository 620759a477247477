// Stand-in for an internal class of Google Mobile Ads (play-services-ads): the SDK's own rewarded
// loader, which ads.RewardedLoadCallback reports to in its kind-1 mode. Nothing in the app makes
// one; only the members that file calls.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd

abstract class zzdyc {
    abstract fun D2(error: String, type: String)

    abstract fun z2(ad: RewardedAd, adUnitId: String, type: String)

    companion object {
        @JvmStatic
        fun C2(error: LoadAdError): String = error.toString()
    }
}
