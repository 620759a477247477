/*
 * Reads the stored force-update version and asks the Play update manager for update info. It only
 * attaches a success handler and returns without waiting for the result.
 */
package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import ads.ConsentCallback

class RequestUpdateInfoCoroutine(
    private val model: MainActivityViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke(version: Int?) {
        // A null version does nothing.
        version?.let {
            val updateRepository = model.inAppUpdateRepository
            // Versions above 18 give request code 1; for example, 19 gives 1 and 18 gives 0. The
            // code is set before the update info arrives.
            updateRepository.requestCode = if (18 < it) 1 else 0
            val appUpdateManager = updateRepository.appUpdateManager
            // Without the Play Store the request fails (InstallException -9,
            // ERROR_PLAY_STORE_NOT_FOUND); the task completes asynchronously.
            val task = appUpdateManager.appUpdateInfo
            task.addOnSuccessListener(ConsentCallback(1, UpdateInfoHandler(updateRepository)))
        }
    }
}
