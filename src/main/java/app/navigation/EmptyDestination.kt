/*
 * A route with no arguments and no-op enter and exit hooks that only draws PreviewDark; route and
 * baseRoute are the same string because there is nothing to append.
 */
package app.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import scope.NavScope
import screens.PreviewDark

object EmptyDestination : AppRoute {
    override val route: String
        get() = "empty_destination"

    override fun onEnter() {}
    override fun onExit() {}

    @Composable
    override fun NavScope.RenderContent() {
        PreviewDark()
    }

    override fun argsFrom(bundle: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val baseRoute: String
        get() = "empty_destination"
}
