/*
 * Turns each main screen event into an action. Premium requests go to the navigator, and web view
 * requests pass their URL to the route callback. Snackbar requests show a message and action label
 * chosen by type. For a snackbar, handle suspends until the snackbar is dismissed or its action is
 * pressed. UiEventLauncher calls handle through collectLatest, so a newer event cancels the wait
 * on a snackbar that is still showing, and the older event's result is then never run.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import app.callback.PremiumCallback
import app.main.GoToPremScreen
import app.main.GoToWebViewScreen
import app.main.MainScreenEvent
import app.main.ShowSnackbar
import app.snackbar.SnackbarType
import com.lanvivan.artiflow.R

/** Handles main screen events. */
class UiEventHandler(
    private val navigator: PremiumCallback,
    private val onRouteChange: (String) -> Unit,
    private val appState: ScaffoldState
) {
    suspend fun handle(event: MainScreenEvent) {
        when (event) {
            is GoToPremScreen -> navigator.openPremium()
            is GoToWebViewScreen -> onRouteChange(event.url)
            is ShowSnackbar -> {
                val snackbarHostState = appState.snackbarHostState
                val e = event
                // Strings are resolved from the resources the event carries, at the moment the
                // snackbar is shown.
                val res = e.resources
                // Used as an expression, this when must cover every SnackbarType value, so
                // adding a value needs a branch here. Only the message and action label differ
                // between branches.
                val result = when (e.snackbarType) {
                    SnackbarType.SUCCESS_GENERATION -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.your_image_is_ready),
                        actionLabel = res.getString(R.string.view)
                    )

                    SnackbarType.CENSORED_BITMAP -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.nsfw_content_is_blocked_by_our_privacy_policy),
                        actionLabel = res.getString(R.string.view)
                    )

                    SnackbarType.NOT_RETOUCHED_IMAGE -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.please_retouch_before_sending),
                        actionLabel = res.getString(R.string.ok_message)
                    )

                    SnackbarType.NO_ADS -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.please_enable_personalized_advertising),
                        actionLabel = res.getString(R.string.view)
                    )

                    SnackbarType.HTTP_EXCEPTION -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.server_error),
                        actionLabel = res.getString(R.string.ok_message)
                    )

                    SnackbarType.NUM_PARAMS_EXCEEDED -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.generate_more_images_at_once_with_pro),
                        actionLabel = res.getString(R.string.update_to_pro)
                    )

                    SnackbarType.CONCURRENCE_EXCEEDED -> snackbarHostState.showSnackbar(
                        message = res.getString(R.string.you_have_reached_parallel_generations_limit),
                        actionLabel = res.getString(R.string.ok_message)
                    )
                }
                // Only a press of the action label runs the event's callback; a dismissed snackbar
                // returns Dismissed and skips it. For example, a SUCCESS_GENERATION snackbar with
                // "View" pressed calls e.result().
                if (result == SnackbarResult.ActionPerformed)
                    e.result()
            }
        }
    }
}
