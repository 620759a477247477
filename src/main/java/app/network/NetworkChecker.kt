package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import db.BitmapUtils
import network.NetworkCallbackAdapter
import uj.w0_2

class NetworkChecker(
    context: Context,
) {
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    val networkCallback = NetworkCallbackAdapter(this, 2)

    /**
     * Declared after connectivityManager on purpose: initializers run top to bottom and
     * isNetworkValidated reads it, so moving this line up would read it uninitialized.
     */
    val networkStateFlow = BitmapUtils.createStateFlow(isNetworkValidated())
    val networkFlowHolder = w0_2(networkStateFlow)

    fun isNetworkValidated(): Boolean {
        // No active network, or no capabilities for it, counts as not validated.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
