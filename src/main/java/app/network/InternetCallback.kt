package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/**
 * Network callback of [NetworkChecker]: publishes the connection state on every change. A lost
 * or unavailable network publishes the checker's current status rather than false, since losing
 * one network need not mean going offline.
 */
class InternetCallback(private val checker: NetworkChecker) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d("InternetChecker", "onAvailable: ")
        checker.networkStateFlow.value = true
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        val online = checker.isOnline()
        Log.d("InternetChecker", "onLost: $online")
        checker.networkStateFlow.value = online
    }

    override fun onUnavailable() {
        super.onUnavailable()
        val online = checker.isOnline()
        Log.d("InternetChecker", "onUnavailable: $online")
        checker.networkStateFlow.value = online
    }
}
