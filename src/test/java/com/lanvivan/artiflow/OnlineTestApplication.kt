package com.lanvivan.artiflow

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The application under Robolectric, on a device that is online: Robolectric's default network
 * is not validated, which the app (NetworkChecker) treats as offline and answers with the
 * no-internet screen. Tests that need the device offline switch it with [setDeviceOnline].
 * Infinite animations (a spinner's turn) are off, as in Compose's ui-test: under the paused looper
 * each of their frames would cost real time (see [NoInfiniteAnimations]).
 */
class OnlineTestApplication : ArtiflowApplication() {
    override fun onCreate() {
        super.onCreate()
        NoInfiniteAnimations.install()
        setDeviceOnline(true, tellCallbacks = false)
    }
}

/** Switches the active network's validated state and, if [tellCallbacks], tells the registered callbacks. */
fun setDeviceOnline(online: Boolean, tellCallbacks: Boolean = true) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val network = cm.activeNetwork!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(network, caps)
    if (tellCallbacks) shadowOf(cm).networkCallbacks.toList().forEach { if (online) it.onAvailable(network) else it.onLost(network) }
}
