package app.update

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class InAppUpdateManager(
    context: Context
) {

    val appUpdateManager: AppUpdateManager

    /**
     * Both are set from outside. requestCode 1 makes a declined or cancelled update close every
     * activity in the task.
     */
    var launcher: ActivityResultLauncher<*>? = null
    var requestCode: Int? = null

    init {
        // The shared Play Core component is built once and reused afterwards
        // Prefers the application context so the stored component does not hold the passed-in
        // context.
        appUpdateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)
    }

    /** Handles the result of the update flow started through [launcher]. */
    fun inAppUpdateResultListener(activity: ComponentActivity, result: ActivityResult) {
        InAppUpdateResultListener(this, activity).onActivityResult(result)
    }

}
