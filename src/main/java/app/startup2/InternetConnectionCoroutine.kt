package app.startup2

import android.app.Activity
import android.util.Log
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest as collectFlow

class InternetConnectionCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        // Every network state is passed to LoadConfigOnConnection; the log below runs only once
        // collectFlow returns.
        val result = model.internetChecker.networkFlowHolder.collectFlow(
            LoadConfigOnConnection(
                model,
                activity,
            ),
        )
        Log.d("FirebaseConfigImpl", "handleInternetConnection: $result")
    }
}
