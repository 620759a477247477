/*
 * Shows a fullscreen ad for a named location and reports the result through callbacks. show checks
 * SdkSession first; if it has not started, postCallback posts a task on the main looper and show
 * returns. Otherwise the lazily built controller decides: for a capped location it posts a
 * CallbackTask and tracks a failed show, if it is initialized it shows the ad, and otherwise it
 * posts a CallbackTask with a different code.
 */
package app.chartboost

import android.os.Handler
import android.os.Looper
import android.util.Log
import callbacks.FullscreenCallback
import com.airbnb.lottie.f_2
import com.google.ads.mediation.chartboost.j_2
import app.ads2.AdUnitController
import app.ads2.CallbackTask
import impl.FullscreenTrackingEvent
import impl.TrackingState
import provider.AdUnitProvider
import sdk.Mediation
import sdk.SdkSession

internal class ChartboostFullscreenAd(
    override val location: String,
    callback: j_2,
    private val privacyOptionsRequiredListener: Mediation
) : ChartboostAd {

    private val callback: FullscreenCallback = callback
    /**
     * Resolved only inside show after the session check passes, so the provider runs on first real
     * show attempt.
     */
    private val chartboost = lazy(AdUnitProvider(this, 21))
    private val mainHandler: Handler = Handler.createAsync(Looper.getMainLooper())

    fun postCallback(isPrivacyOptionsRequired: Boolean) {
        try {
            // A failure to post is logged rather than thrown, so show returns normally either way.
            mainHandler.post(f_2(isPrivacyOptionsRequired, this, 5))
        } catch (exception: Exception) {
            Log.e(
                "Chartboost",
                "Interstitial ad cannot post session not started callback $exception",
            )
        }
    }

    override fun show() {
        if (!SdkSession.isStarted()) {
            postCallback(false)
            return
        }
        val chartboostSessionManager = chartboost.value as AdUnitController
        val campaignCallback = callback

        if (chartboostSessionManager.isLocationCapped(location)) {
            chartboostSessionManager.uiHandler.post(CallbackTask(campaignCallback, this, 0))

            chartboostSessionManager.track(TrackingState.FINISH_FAILURE, FullscreenTrackingEvent.SHOW, location)
        } else if (chartboostSessionManager.isInitialized()) {
            chartboostSessionManager.show(this, campaignCallback)
        } else {
            // Same task type as the capped branch but with 1 instead of 0, and no tracking event
            // is recorded.
            chartboostSessionManager.uiHandler.post(CallbackTask(campaignCallback, this, 1))
        }
    }
}
