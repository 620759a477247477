package app.startup2

import android.app.Activity
import android.util.Log
import androidx.emoji2.text.v_2
import com.lanvivan.artiflow.main.MainActivityViewModel
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.dispatch3.DispatchingLambda
import ads.ConsentCallback
import ag.a_2
import app.util.f_2
import app.util.j_2

class RequestUpdateInfoCoroutine(
    private val model: MainActivityViewModel,
    private val activity: Activity,
) {
    suspend operator fun invoke(version: Int?) {
        // A null version skips the whole update check, including updateFlag.
        version?.let {
            val updateRepository = model.inAppUpdateRepository
            // Only versions above 18 set the flag: 19 gives 1, 18 gives 0.
            updateRepository.updateFlag = if (18 < it) 1 else 0
            val appUpdateManager = updateRepository.appUpdateManager
            val packageName = appUpdateManager.b.packageName
            val updateService = appUpdateManager.a
            val serviceConnection = updateService.a
            val task: Task<Any>
            if (serviceConnection == null) {
                // No service connection: the request fails with error code -9
                val logger = j_2.e
                // The error is logged only if the PlayCore tag is loggable, but the failed task is
                // created either way.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", v_2.e(logger.c, "onError(%d)", -9))
                }
                task = Tasks.forException(a_2(-9))
            } else {
                j_2.e.d("requestUpdateInfo(%s)", packageName)
                val source = TaskCompletionSource<Any>()
                val request = f_2(updateService, source, packageName, source)
                // The request runs later through post, so the task completes asynchronously.
                serviceConnection.a().post(f_2(serviceConnection, source, source, request, 2))
                task = source.task
            }
            // Only success is handled; a failed task, such as the -9 case, reaches no listener
            // here.
            task.addOnSuccessListener(ConsentCallback(1, DispatchingLambda(updateRepository, 19)))
        }
    }
}
