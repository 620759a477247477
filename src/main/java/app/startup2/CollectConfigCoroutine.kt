/*
 * Starts an update-info request for each force-update version that remote config emits.
 */
package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest

class CollectConfigCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        // collectLatest cancels a still-running request when a newer version arrives. This call
        // suspends for as long as the flow keeps emitting.
        model.firebaseConfig.forceUpdateVersion.collectLatest { RequestUpdateInfoCoroutine(model, activity)(it) }
    }
}
