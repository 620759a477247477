// Stand-in for Google Mobile Ads (play-services-ads) initialization types; see MobileAds.kt.
package com.google.android.gms.ads.initialization

interface AdapterStatus

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
