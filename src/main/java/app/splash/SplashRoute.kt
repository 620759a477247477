/*
 * Registers the splash screen as a navigation destination without arguments under a fixed route,
 * rendering SplashScreen with a Hilt view model and the scope's navController.
 */
package app.splash

import android.os.Bundle
import androidx.compose.runtime.Composable
import common.SplashScreen
import app.di.hilt.hiltViewModel
import com.lanvivan.artiflow.features.splash.presentation.viewmodel.SplashViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object SplashRoute : DirectionDestinationSpec {
    override val route get() = "splash_route"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SplashScreen(viewModel = hiltViewModel<SplashViewModel>(), navController = navController)
    }

    fun c(): Unit = Unit

    fun d(): Unit = Unit

    /**
     * With no arguments the bundle is ignored, including when it is null.
     */
    override fun argsFrom(arguments: Bundle?): Unit = Unit

    override val arguments get() = emptyList<Nothing>()

    override val baseRoute get() = route
}
