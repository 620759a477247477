package app.startup2

import android.app.Activity
import android.util.Log
import com.lanvivan.artiflow.main.MainActivityViewModel
import io.files.collectFlow

class InternetConnectionCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        // Every network state is passed to ClearLoadingEvent; the log below runs only once
        // collectFlow returns.
        val result = model.internetChecker.networkFlowHolder.collectFlow(
            ClearLoadingEvent(
                model,
                activity,
            ),
        )
        Log.d("FirebaseConfigImpl", "handleInternetConnection: $result")
    }
}
