/*
 * Adapts one ConnectivityManager.NetworkCallback to several unrelated owners: constructorIndex,
 * fixed at construction, picks how target is cast and what each callback does. Index 0 logs and
 * re-applies the current ImageTitleEvent state, 1 forwards availability to NetworkMonitor, 2
 * pushes an online flag to the NetworkChecker, 3 keeps the latest capabilities in the zzaws
 * target, and 4 sets o on the zzcbh target. Callbacks an index does not handle go to the base
 * NetworkCallback, and a target of the wrong type makes the cast throw ClassCastException.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import app.network.NetworkChecker
import com.google.android.gms.internal.ads.zzaws
import com.google.android.gms.internal.ads.zzcbh
import logging.VolumeSink
import monitor.NetworkMonitor

class NetworkCallbackAdapter : ConnectivityManager.NetworkCallback {

    @JvmField
    val constructorIndex : Int
    @JvmField
    val target: Any

    constructor(obj: Any, i: Int) {
        this.constructorIndex = i
        this.target = obj
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (constructorIndex) {
            3 ->
                synchronized(zzaws::class.java) {
                    (this.target as zzaws).a = networkCapabilities
                }

            0 -> {
                VolumeSink.getInstance().log(
                    ImageTitleEvent.TAG,
                    java.lang.String.format("Network capabilities changed: %s", networkCapabilities)
                )
                val imageTitleEvent = this.target as ImageTitleEvent
                // The capabilities are only logged; the event state is rebuilt from currentState()
                // on each change.
                imageTitleEvent.updateState(imageTitleEvent.currentState())
            }

            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onAvailable(network: Network) {
        when (constructorIndex) {
            1 ->
                NetworkMonitor.onNetworkStateChanged(this.target as NetworkMonitor, network, true)

            4 ->
                (this.target as zzcbh).o.set(true)

            2 -> {
                super.onAvailable(network)
                Log.d("InternetChecker", "onAvailable: ")
                (this.target as NetworkChecker).networkStateFlow.i(true)
            }

            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (constructorIndex) {
            1 ->
                NetworkMonitor.onNetworkStateChanged(this.target as NetworkMonitor, network, false)

            2 -> {
                super.onLost(network)
                Log.d("InternetChecker", "onLost: " + (this.target as NetworkChecker).isOnline())
                (this.target as NetworkChecker).networkStateFlow.i((this.target as NetworkChecker).isOnline())
            }

            3 ->
                synchronized(zzaws::class.java) {
                    (this.target as zzaws).a = null
                }

            0 -> {
                VolumeSink.getInstance().log(ImageTitleEvent.TAG, "Network connection lost")
                val imageTitleEvent = this.target as ImageTitleEvent
                imageTitleEvent.updateState(imageTitleEvent.currentState())
            }

            else ->
                (this.target as zzcbh).o.set(false)
        }
    }

    override fun onUnavailable() {
        if (this.constructorIndex != 2) {
            super.onUnavailable()
            return
        }
        super.onUnavailable()
        Log.d("InternetChecker", "onUnavailable: " + (this.target as NetworkChecker).isOnline())
        val checker = this.target as NetworkChecker
        val online = checker.isOnline()
        checker.networkStateFlow.i(online)
    }
}
