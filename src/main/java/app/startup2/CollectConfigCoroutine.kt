package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import io.files.collectFlow

class CollectConfigCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        // Each emitted version code runs RequestUpdateInfoCoroutine, which ignores null.
        model.firebaseConfig.versionCodeFlow.collectFlow(RequestUpdateInfoCoroutine(model, activity))
    }
}
