package app.ads.banner

import app.ads.AdHolderListener
import app.ads.AdHolderState

/** Holds a banner ad view and the listener told about its events. */
class BannerAdHolder(val listener: AdHolderListener) {
    val state = AdHolderState()
}
