package app.images

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of ActionLauncher kind 0 (the action of the "enable personalized advertising"
 * snackbar): runs the images ad flow again ([OpenImagesAction]), which first offers the privacy
 * options, with the same [callback].
 */
class DeleteHistoryItemJob(
    private val interactor: ImagesInteractor,
    private val activity: Activity,
    private val callback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OpenImagesAction(interactor, activity, callback, null).invoke(scope, null)
    }
}
