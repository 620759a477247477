package app.splash

import android.os.Bundle
import androidx.compose.runtime.Composable
import common.SplashScreen
import th.b_2
import uh.e_2
import viewmodel.SplashViewModel

object SplashRoute : e_2 {
    /**
     * Route key; i() returns this same value.
     */
    override fun a() = "splash_route"

    @Composable
    override fun b_2.e() {
        SplashScreen(viewModel = U().e(SplashViewModel::class) as SplashViewModel)
    }

    /**
     * Lifecycle hooks and argument handling are no-ops because this route takes no arguments.
     */
    override fun c(): Unit = Unit

    override fun d(): Unit = Unit

    override fun f(arguments: Bundle?): Unit = Unit

    override val arguments get() = emptyList<Nothing>()

    override fun i() = a()
}
