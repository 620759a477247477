/*
 * Runs a deferred image-history action as a no-argument callback. Kind 0 launches a
 * DeleteHistoryItemJob in the interactor's scope. Any other kind launches a ShowSnackbarAction of
 * the consent-privacy-ad type on the messenger's scope and dispatcher. That action is handed a new
 * kind 0 ActionLauncher built from the same interactor, activity and callback.
 */
package app.images

import android.app.Activity
import app.snackbar.SnackbarType
import app.util.Delay
import app.common.ShowSnackbarAction

/** Kind 0 launches the job; other kinds run a kind 0 launcher through the consent ad flow. */
class ActionLauncher(
    private val interactor: ImagesInteractor,
    private val activity: Activity,
    private val callback: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                Delay.launch(
                    interactor.scope, null, 0, DeleteHistoryItemJob(
                        interactor, activity, callback
                    ), 3
                )
            }
            else -> {
                // The messenger supplies both the scope and the dispatcher for the snackbar
                // launch.
                val messenger = interactor.messenger
                Delay.launch(
                    messenger.scope, messenger.dispatcher, 0, ShowSnackbarAction(
                        messenger,
                        SnackbarType.CONSENT_PRIVACY_AD,
                        ActionLauncher(
                            interactor, activity, callback, 0
                        ),
                    ), 2
                )
            }
        }
    }
}
