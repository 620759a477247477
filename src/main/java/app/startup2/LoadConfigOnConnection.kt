package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel

/**
 * Collector of the device's connection state (InternetConnectionCoroutine): while the remote
 * config has not loaded (configLoaded, set by FetchCompleteListener once a fetch succeeded), each
 * connected state runs FirebaseConfigLoader again, so a start while offline loads the config once
 * the device is online.
 */
class LoadConfigOnConnection(private val model: MainActivityViewModel, private val activity: Activity) : suspend (Boolean) -> Unit {
    override suspend fun invoke(connected: Boolean) {
        if (connected && !model.firebaseConfig.configLoaded) {
            FirebaseConfigLoader(model, activity).run()
        }
    }
}
