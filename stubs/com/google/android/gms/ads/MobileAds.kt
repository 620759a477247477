// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here:
// initialization completes at once, every ad load fails with "no fill", so no ad is ever shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        listener?.onInitializationComplete(NoAdaptersStatus)
    }

    @JvmStatic
    fun initialize(context: Context) = initialize(context, null)

    private object NoAdaptersStatus : InitializationStatus {
        override val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
    }

    /** Delivers a load result on the main thread, as the SDK does. */
    internal fun post(block: () -> Unit) {
        val looper = Looper.getMainLooper()
        if (looper == null) block() else Handler(looper).post(block)
    }
}

/** Error code 3 (ERROR_CODE_NO_FILL) for every request. */
internal fun noFill(): LoadAdError =
    LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.UNDEFINED_DOMAIN)
