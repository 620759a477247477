/*
 * A navigation destination that takes no arguments, does nothing on enter or exit, and shows
 * EmptyContent.
 */
package app.navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import io.files.EmptyContent
import navscope.NavScope

object EmptyDestination : NavDestination {
    override val name: String = "empty_destination"

    override fun onEnter() {}

    override fun onExit() {}

    @Composable
    override fun Content(scope: NavScope) {
        EmptyContent()
    }

    override fun parseArguments(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    /**
     * Same string as name, so this route and the destination's name match.
     */
    override val route: String = "empty_destination"
}
