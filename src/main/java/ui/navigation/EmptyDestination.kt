/*
 * Defines a navigation destination that draws the empty screen from ComposeUtils. Its route is
 * just its name, it declares no arguments, fromBundle returns Unit, and its enter and exit hooks
 * do nothing.
 */
package ui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import content.ComposableContent
import io.files.ComposeUtils
import scope.NavScope

object EmptyDestination : NavDestination, ComposableContent {

    override val name: String = "empty_destination"
    /**
     * The route adds no path placeholders, because the destination takes no arguments.
     */
    override val route: String = name

    override fun onEnter() {
    }

    override fun onExit() {
    }

    @Composable
    override fun NavScope.Content() = ComposeUtils.EmptyScreen()

    // This destination takes no arguments.
    override fun fromBundle(arguments: Bundle?) = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()
}
