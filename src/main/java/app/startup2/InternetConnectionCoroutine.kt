package app.startup2

import android.app.Activity
import android.util.Log
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest

class InternetConnectionCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        // Every network state is passed to LoadConfigOnConnection; the log below runs only once
        // collectLatest returns.
        val result = model.internetChecker.networkFlowHolder.collectLatest(
            LoadConfigOnConnection(
                model,
                activity,
            ),
        )
        Log.d("FirebaseConfigImpl", "handleInternetConnection: $result")
    }
}
