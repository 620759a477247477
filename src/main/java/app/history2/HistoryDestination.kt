/*
 * Registers the History screen as a destination and, when shown, builds its view model through the
 * app's factory and wires its callbacks. Back pops up to and including this route, and falls back
 * to navigateUp when the route isn't on the stack. The premium callback navigates to the premium
 * route.
 */
package app.history2

import androidx.compose.runtime.Composable
import app.di.hilt.hiltViewModel
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The History screen's place in the nav graph ("history_route", no arguments). */
object HistoryDestination : DirectionDestinationSpec {
    const val ROUTE = "history_route"
    const val PREMIUM_ROUTE = "prem_route"

    override val route: String = ROUTE
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val viewModel = hiltViewModel<HistoryViewModel>()
        val navController = navController
        HistoryScreen(
            viewModel = viewModel,
            onBack = { if (!navController.popBackStack(ROUTE, true)) navController.navigateUp() },
            onPremium = { navController.navigate(PREMIUM_ROUTE) },
        )
    }
}
