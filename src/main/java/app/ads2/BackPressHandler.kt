package app.ads2

/**
 * Handles back press events fired on a WebView
 */
class BackPressHandler(
    val view: RendererView,
    val rendererActivityBridge: RendererActivityBridge
) {
    /**
     * Listener for the "onBackPressed" event for a WebView
     * @return true if an activity was present to handle the back press
     */
    fun handleBackPressed(): Boolean {
        try {
            // Any failure here, including a failed cast, reports the back press as unhandled.
            val parentActivityReference = (rendererActivityBridge as RendererActivityBridgeImpl).activityReference
            val activity = parentActivityReference?.get()
            if (activity != null) {
                // in display state 3 the ad is only dismissed when its config allows it
                val renderer = (activity as AdUnitRenderer).activeRenderer
                if (renderer != null) {
                    val unit = renderer.unit
                    // In display state 3 with a non-dismissible config, the press is consumed
                    // without dismissing, and the method still returns true.
                    if (unit.session.displayState != 3 || unit.config.dismissible) {
                        (activity.activityBridge as RendererActivityBridgeImpl).dismiss()
                    }
                } else {
                    (activity.activityBridge as RendererActivityBridgeImpl).dismiss()
                }
                return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }
}
