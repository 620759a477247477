package mainstate

import app.main.LoadMainFlowCoroutine
import app.main.EmitRouteEventCoroutine
import app.main.ResetFirstJob
import app.main.ResetFourthJob
import app.main.ResetSecondJob
import app.main.ResetThirdJob
import app.main.SaveThemePreferenceJob
import app.main.SetEnabledFlagJob
import app.theme.ThemeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Launch blocks of the main view model's actions (MainActionReference, MainViewModelUpdateReference):
// each runs one app.main job. The continuation argument of the compiled lambdas is unused.

/** Top bar back on retouch. */
class TopBarRetouchNavigationTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetFirstJob(viewModel).execute()
}

/** Top bar back on text to image. */
class TopBarTextToImageNavigationTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetSecondJob(viewModel).execute()
}

/** Top bar accept on retouch. */
class TopBarRetouchTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetThirdJob(viewModel).execute()
}

/** Top bar accept on crop. */
class TopBarCropTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetFourthJob(viewModel).execute()
}

/** Open the premium screen. */
class GoToPremiumTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadMainFlowCoroutine(viewModel)
}

/** Open the privacy policy page in the web view. */
class PrivacyPolicyTask(private val viewModel: MainViewModel, private val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmitRouteEventCoroutine(viewModel, url)
}

/** Store the chosen theme mode. */
class ThemeModeTask(private val viewModel: MainViewModel, private val theme: ThemeMode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SaveThemePreferenceJob(viewModel, theme).execute()
}

/** Store the animation switch. */
class AnimationEnabledTask(private val viewModel: MainViewModel, private val enabled: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SetEnabledFlagJob(viewModel, enabled).execute()
}
