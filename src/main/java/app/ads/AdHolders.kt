package app.ads

import android.view.View
import android.view.ViewGroup

/** What an ad view holder reports to its owner (forwarded by ads.AdEventForwarder). */
interface AdHolderListener {
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}
    fun onAdLoaded() {}
    fun onAdOpened() {}
    fun onAdFailedToLoad(code: Int, message: String) {}
}

/** Where a holder's ad view sits: the failed view is taken out of its container. */
class AdHolderState {
    var container: ViewGroup? = null
    var adView: View? = null
}
