/*
 * Reacts to real-time Remote Config updates. An update that names at least one changed key starts
 * fetchAndActivate on the owner's remoteConfig, and FetchCompleteListener then copies the
 * activated values into the owner. Listener errors are only logged.
 */
package app.firebase.config

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class ConfigUpdateHandler(private val owner: FirebaseConfigImpl) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        Log.e(TAG, "onError Update Listener $error: ")
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        Log.d(TAG, "onUpdate configUpdate: $configUpdate ")
        if (configUpdate.getUpdatedKeys().isNotEmpty()) {
            owner.remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener(owner))
        }
    }

    companion object {
        private const val TAG: String = "FirebaseConfigImpl"
    }
}
