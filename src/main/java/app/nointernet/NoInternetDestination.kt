/*
 * Registers the no-internet screen as a nav-graph destination with no arguments; its content
 * builds the screen from a Hilt view model and the nav controller that the destination scope
 * supplies.
 */
package app.nointernet

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.di.hilt.hiltViewModel
import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/** The no-internet destination (no_internet_route); CoreViewModel's GoToNoInternetScreen opens it. */
object NoInternetDestination : DirectionDestinationSpec {
    override val route get() = "no_internet_route"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        NoInternetScreen(viewModel = hiltViewModel<NoInternetViewModel>(), navController = navController)
    }

    /**
     * Any bundle, null included, yields Unit, since the screen reads no arguments.
     */
    override fun argsFrom(arguments: Bundle?): Unit = Unit

    override val arguments get() = emptyList<Nothing>()

    /**
     * baseRoute returns route, so a bare "no_internet_route" string reaches this screen.
     */
    override val baseRoute get() = route
}
