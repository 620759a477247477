package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import kotlinx.coroutines.flow.collectLatest

class StartupFlowCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        val premiumPref = model.premiumPref
        // Flow over the premium preference, suspending when its buffer is full
        val premiumFlow = premiumPref.observePremium()
        // Each emitted premium flag starts ConsentCoroutine, which does nothing when the flag is
        // true.
        premiumFlow.collectLatest(
            ConsentCoroutine(model, activity)::invoke,
        )
    }
}
