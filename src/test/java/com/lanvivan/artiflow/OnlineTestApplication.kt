package com.lanvivan.artiflow

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The application under Robolectric, on a device that is online: Robolectric's default network
 * is not validated, which the app (NetworkChecker) treats as offline and answers with the
 * no-internet screen. Tests that need the device offline switch it with [setDeviceOnline].
 * Infinite animations (a spinner's turn) are off, as in Compose's ui-test: under the paused looper
 * each of their frames would cost real time (see [NoInfiniteAnimations]). Compose's main-thread
 * dispatcher is made to post again (see [rearmComposeDispatcher]).
 */
class OnlineTestApplication : ArtiflowApplication() {
    override fun onCreate() {
        super.onCreate()
        rearmComposeDispatcher()
        NoInfiniteAnimations.install()
        setDeviceOnline(true, tellCallbacks = false)
    }
}

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main: recompositions, effects, the snapshot
 * manager's apply notices) lives as long as the JVM, while Robolectric drops the main looper's messages
 * and the choreographer's callbacks between the tests of a class. A test that ended with work queued
 * there leaves the dispatcher sure that its callback is posted: it never posts again, nothing dispatched
 * to it runs, and the next test's screen stays as first composed (the splash). This clears its two
 * "posted" flags and dispatches a no-op, so that it posts its callback anew and runs what waits.
 */
private fun rearmComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
    synchronized(field("lock").get(dispatcher)) {
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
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
