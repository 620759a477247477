package app.startup2

import android.app.Activity
import com.lanvivan.artiflow.main.MainActivityViewModel
import config.ConfigFlowProducer
import io.files.collectFlow
import tj.a_2
import uj.e_2
import yi.i_2

class StartupFlowCoroutine(private val model: MainActivityViewModel, private val activity: Activity) {
    suspend operator fun invoke() {
        val premiumPref = model.premiumPref
        // Flow over the premium preference, suspending when its buffer is full
        val premiumFlow = e_2(ConfigFlowProducer(premiumPref, null), i_2.b, -2, a_2.SUSPEND)
        // Each emitted premium flag starts ConsentCoroutine, which does nothing when the flag is
        // true.
        premiumFlow.collectFlow(
            ConsentCoroutine(model, activity),
        )
    }
}
