package app.ads.native

import app.ads.AdHolderListener
import app.ads.AdHolderState

/** Holds a native ad view and the listener told about its events. */
class NativeAdHolder(val listener: AdHolderListener) {
    val state = AdHolderState()
}
