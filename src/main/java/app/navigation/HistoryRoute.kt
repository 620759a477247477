/*
 * A route for the history screen that takes no arguments. Its content looks up three collaborators
 * by class from buildDependencies, builds the history data source from the back stack entry and
 * navigation objects, and passes all four to HistoryScreen.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import app.callback.SaveCallback
import app.callback.TextCallback
import app.navigation3.HistoryArgs
import history.rememberHistoryData
import scope.NavScope
import screens.HistoryScreen

object HistoryRoute : AppRoute {

    override val route: String
        get() = "history_route"

    override fun onEnter() {}
    override fun onExit() {}

    @Composable
    override fun NavScope.RenderContent() {
        val eventSink = buildDependencies()
        // Each lookup is cast to the requested class, so a dependency registered under another
        // type throws ClassCastException during composition.
        val saveCallback = eventSink.dependency(SaveCallback::class) as SaveCallback
        val args = eventSink.dependency(HistoryArgs::class) as HistoryArgs
        val textCallback = eventSink.dependency(TextCallback::class) as TextCallback
        val dataSource = rememberHistoryData(backStackEntry, navController, navigator)

        HistoryScreen(saveCallback = saveCallback, args = args, textCallback = textCallback, source = dataSource)
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val baseRoute: String
        get() = "history_route"
}
