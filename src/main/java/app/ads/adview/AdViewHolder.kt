package app.ads.adview

import app.ads.AdHolderListener
import app.ads.AdHolderState

/** Holds a ad-view ad view and the listener told about its events. */
class AdViewHolder(val listener: AdHolderListener) {
    val state = AdHolderState()
}
