/*
 * Reports whether the active network is validated for internet access and holds that answer in a
 * state flow. The flow starts with the check's result at construction, and nothing in this class
 * writes it afterwards. connectionState hands out the mutable flow for updates, while
 * networkFlowHolder is a read-only view of the same flow.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class NetworkChecker(
    context: Context,
) {
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    val networkCallback = InternetCallback(this)

    /**
     * Must stay below connectivityManager because isNetworkValidated reads it during construction;
     * if it were declared above, that field would still be null.
     */
    val networkStateFlow = MutableStateFlow(isNetworkValidated())
    val networkFlowHolder: StateFlow<Boolean> = networkStateFlow.asStateFlow()

    fun isNetworkValidated(): Boolean {
        // Returns false when there is no active network or its capabilities are unavailable; a
        // connected network that has not passed validation also returns false.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /** Whether the device is online now: the active network is validated. */
    fun isOnline(): Boolean = isNetworkValidated()

    /** The current connection state; MainActivity refreshes it on resume. */
    val connectionState: MutableStateFlow<Boolean>
        get() = networkStateFlow
}
