package app.splash2

import com.lanvivan.artiflow.features.splash.presentation.viewmodel.SplashViewModel
import kotlinx.coroutines.delay

class SplashNavigation(
    private val viewModel: SplashViewModel
) {
    suspend fun run() {
        // Keep the splash screen visible for three seconds before navigating on
        delay(3000L)
        // send suspends until the channel accepts the destination.
        viewModel.navigationChannel.send(SplashDestination.SPLASH)
    }
}
