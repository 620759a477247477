/*
 * Runs one main-screen action on a MainViewModel, picked by kind each time it is invoked with no
 * arguments. Kind 0, and any kind outside 0 to 8, starts an external activity through the context
 * held by the view model's intent navigator; it logs and shows a toast if that fails. Kinds 1 to 6
 * launch tasks on the view model's scope with its dispatcher. Kinds 7 and 8 show and hide the
 * out-of-app dialog.
 */
package app.navigation3

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import mainstate.GoToPremiumTask
import mainstate.PrivacyPolicyTask
import mainstate.TopBarCropTask
import mainstate.TopBarRetouchNavigationTask
import mainstate.TopBarRetouchTask
import mainstate.TopBarTextToImageNavigationTask
import settings.AppSettingsOpener as IntentNavigatorImpl

class MainActionReference(private val receiver: MainViewModel, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // launched stays true unless building or starting the intent throws, so the toast
                // below appears only on failure.
                var launched = true
                // Requires intentNavigator to be an AppSettingsOpener, because its context starts
                // the activity; this cast sits outside the try block.
                val context = (receiver.intentNavigator as IntentNavigatorImpl).context
                try {
                    // Builds a plain-text send intent that carries a store link for this app's
                    // package, then wraps it in a chooser so the user picks the target app.
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=" + context.packageName
                    )
                    intent.addFlags(268435456)
                    context.startActivity(Intent.createChooser(intent, "choose one").addFlags(268435456))
                } catch (e: Exception) {
                    Log.e("IntentNavigatorImpl", "goToShareApp: " + e.message)
                    launched = false
                }
                if (!launched) {
                    val message = receiver.appContext.getString(R.string.something_went_wrong)
                    receiver.toastManager.show(message)
                }
            }
            // Kinds 1 to 5 each start a task on viewModelScope, so invoke returns at once and the
            // work is cancelled together with the view model.
            1 -> receiver.viewModelScope.launch(receiver.dispatcher, block = TopBarRetouchNavigationTask(receiver, null))
            2 -> receiver.viewModelScope.launch(receiver.dispatcher, block = TopBarTextToImageNavigationTask(receiver, null))
            3 -> receiver.viewModelScope.launch(receiver.dispatcher, block = TopBarRetouchTask(receiver, null))
            4 -> receiver.viewModelScope.launch(receiver.dispatcher, block = TopBarCropTask(receiver, null))
            5 -> receiver.viewModelScope.launch(receiver.dispatcher, block = GoToPremiumTask(receiver, null))
            6 -> {
                // The title is set synchronously before the task starts, and the policy URL read
                // from resources is handed to PrivacyPolicyTask.
                receiver.updateTitle(R.string.privacy_policy)
                val url = receiver.appContext.getString(R.string.privacy_policy_url)
                receiver.viewModelScope.launch(receiver.dispatcher, block = PrivacyPolicyTask(receiver, url, null))
            }
            7 -> receiver.setOutAppDialogVisible(true)
            8 -> receiver.setOutAppDialogVisible(false)
            else -> {
                // This branch opens the app's store page through a market URI view intent; if no
                // activity handles it, startActivity throws and the toast reports the failure.
                var launched = true
                val context = (receiver.intentNavigator as IntentNavigatorImpl).context
                try {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + context.packageName)
                        ).addFlags(268435456)
                    )
                } catch (e: Exception) {
                    Log.e("IntentNavigatorImpl", "goToShareApp: " + e.message)
                    launched = false
                }
                if (!launched) {
                    val message = receiver.appContext.getString(R.string.something_went_wrong)
                    receiver.toastManager.show(message)
                }
            }
        }
    }
}
