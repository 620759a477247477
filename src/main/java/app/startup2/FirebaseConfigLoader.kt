/*
 * Starts remote config unless the config wrapper already reports itself initialized. It applies
 * the wrapper's settings, then fetches and activates values, with a listener for when the fetch
 * completes.
 */
package app.startup2

import android.app.Activity
import app.firebase.config.ConfigUpdateHandler
import app.firebase.config.FirebaseConfigImpl
import app.firebase.config.FetchCompleteListener
import com.lanvivan.artiflow.main.MainActivityViewModel

class FirebaseConfigLoader(
    private val viewModel: MainActivityViewModel,
    private val activity: Activity
) {
    fun run() {
        val firebaseConfig = viewModel.firebaseConfig as FirebaseConfigImpl
        if (!firebaseConfig.initialized) {
            with(firebaseConfig) {
                remoteConfig.setConfigSettingsAsync(settings)
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(
                        FetchCompleteListener(firebaseConfig)
                    )
                // Registered alongside the fetch so that later config updates also reach the
                // wrapper, not just the first fetch.
                remoteConfig.addOnConfigUpdateListener(
                    ConfigUpdateHandler(firebaseConfig)
                )
            }
        }
    }
}
