/*
 * Reports an ad outcome to the callback once, choosing the call by mode. Mode 0 passes a
 * SESSION_NOT_STARTED error through c, and mode 1 passes NO_CACHED_AD through c. Any other mode
 * hands a new AdEvent with code 0 to a. The callback must be an h_2, or the cast throws.
 */
package app.ads2

import app.ad.AdUnit
import app.callback.AdEventCallback
import app.events.AdErrorCode
import app.events.AdErrorSource
import app.events.AdEvent
import com.google.ads.mediation.chartboost.h_2
import com.google.android.gms.internal.measurement.y0_2

class CallbackNotifier(
    val callback: AdEventCallback,
    val ad: AdUnit,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AdEvent(ad, 3)
                (callback as h_2).c(y0_2(AdErrorCode.SESSION_NOT_STARTED))
            }
            1 -> {
                AdEvent(ad, 3)
                (callback as h_2).c(y0_2(AdErrorCode.NO_CACHED_AD))
            }
            else -> {
                val event = AdEvent(ad, 0)
                (callback as h_2).a(event, y0_2(AdErrorSource.SESSION_NOT_STARTED))
            }
        }
    }
}
