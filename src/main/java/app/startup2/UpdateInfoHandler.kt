package app.startup2

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.update.InAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Success listener of the update-info request (RequestUpdateInfoCoroutine): when the store has an
 * update of the chosen type (requestCode: 1 immediate, 0 flexible), starts the update flow once
 * through the activity's launcher. Its result goes to InAppUpdateResultListener.
 */
class UpdateInfoHandler(private val updateRepository: InAppUpdateManager) : (Any?) -> Any? {
    private var flowStarted = false

    override fun invoke(result: Any?): Any? {
        val info = result as AppUpdateInfo
        val type = updateRepository.requestCode ?: return null
        val options = AppUpdateOptions.newBuilder(type).build()
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options) && !flowStarted) {
            @Suppress("UNCHECKED_CAST")
            val launcher = updateRepository.launcher as? ActivityResultLauncher<IntentSenderRequest> ?: return null
            flowStarted = true
            updateRepository.appUpdateManager.startUpdateFlowForResult(info, launcher, options)
        }
        return null
    }
}
