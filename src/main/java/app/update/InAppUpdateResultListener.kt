package app.update

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.emoji2.text.v_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.util.f_2
import app.util.j_2

class InAppUpdateResultListener(
    val manager: InAppUpdateManager,
    val componentActivity: ComponentActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK starts completion of the update. Any other result can only end in
        // finishAffinity.
        if (result.resultCode == Activity.RESULT_OK) {
            // Requests completion of the downloaded update through the Play Core service
            val updateManager = manager.playCoreContext
            val packageName = updateManager.b.packageName
            val service = updateManager.a
            val connection = service.a
            // With no connection, the call fails at once with code -9 and is logged as
            // onError(-9).
            if (connection == null) {
                val args = arrayOf<Any?>(-9)
                val logger = j_2.e
                // Level 6 is Log.ERROR. The check runs before the message is formatted, so nothing
                // is formatted when error logging is off.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", v_2.e(logger.c, "onError(%d)", args))
                }
                Tasks.forException<Any>(ag.a_2(-9))
            } else {
                j_2.e.d("completeUpdate(%s)", arrayOf<Any?>(packageName))
                val source = TaskCompletionSource<Any>()
                val request = f_2(service, source, source, packageName, 1)
                // The request is posted to connection.a(), so completion runs later, not inside
                // this callback.
                connection.a().post(f_2(connection, source, source, request, 2))
                source.task
            }
        } else {
            // When requestCode is null or anything other than 1, a non-OK result does nothing.
            if (manager.requestCode == 1) {
                componentActivity.finishAffinity()
            }
        }
    }
}
