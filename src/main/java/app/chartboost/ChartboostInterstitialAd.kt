/*
 * Shows an interstitial ad for a named location through the same flow as the fullscreen variant,
 * using interstitial types. When SdkSession has not started, postCallback posts a task on the main
 * looper and nothing else runs. Otherwise the lazily built controller is cast to
 * InterstitialAdUnitController; a capped location posts a CallbackNotifier and tracks a failed
 * show, an initialized controller shows the ad, and an uninitialized one posts a CallbackNotifier
 * with another code.
 */
package app.chartboost

import android.os.Handler
import android.os.Looper
import android.util.Log
import callbacks.InterstitialCallback
import com.airbnb.lottie.f_2
import com.google.ads.mediation.chartboost.h_2
import app.ads2.CallbackNotifier
import impl.InterstitialAdUnitController
import impl.InterstitialTrackingEvent
import impl.TrackingState
import provider.AdUnitProvider
import sdk.Mediation
import sdk.SdkSession

internal class ChartboostInterstitialAd(
    override val location: String,
    chartboostInterstitialAdLoadCallback: h_2,
    private val privacyOptionsRequiredListener: Mediation
) : ChartboostAd {
    private val callback: InterstitialCallback = chartboostInterstitialAdLoadCallback
    /**
     * Created on first access in show, never before the session check.
     */
    private val chartboost = lazy(AdUnitProvider(this, 20))
    private val mainHandler: Handler = Handler.createAsync(Looper.getMainLooper())

    fun postCallback(isPrivacyOptionsRequired: Boolean) {
        try {
            mainHandler.post(f_2(isPrivacyOptionsRequired, this, 4))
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
        val chartboostSessionManager = chartboost.value as InterstitialAdUnitController
        val campaignCallback = callback

        if (chartboostSessionManager.isLocationCapped(location)) {
            chartboostSessionManager.uiHandler.post(CallbackNotifier(campaignCallback, this, 0))

            chartboostSessionManager.track(TrackingState.FINISH_FAILURE, InterstitialTrackingEvent.SHOW, location)
        } else if (chartboostSessionManager.isInitialized()) {
            chartboostSessionManager.show(this, campaignCallback)
        } else {
            chartboostSessionManager.uiHandler.post(CallbackNotifier(campaignCallback, this, 1))
        }
    }
}
