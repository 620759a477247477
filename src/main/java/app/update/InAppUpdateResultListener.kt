package app.update

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class InAppUpdateResultListener(
    val manager: InAppUpdateManager,
    val componentActivity: ComponentActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK starts completion of the update. Any other result can only end in
        // finishAffinity.
        if (result.resultCode == Activity.RESULT_OK) {
            // Requests completion of the downloaded update through the Play Core service. Without
            // the Play Store the returned task fails (InstallException, ERROR_PLAY_STORE_NOT_FOUND);
            // no listener is attached.
            manager.appUpdateManager.completeUpdate()
        } else {
            // When requestCode is null or anything other than 1, a non-OK result does nothing.
            if (manager.requestCode == 1) {
                componentActivity.finishAffinity()
            }
        }
    }
}
