/*
 * A navigation destination for the premium screen, with no arguments and empty enter and exit
 * hooks. Its content draws PremiumContent with a TextCallback taken from the navigation scope.
 */
package app.navigation4

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.callback.TextCallback
import io.files.PremiumContent
import navscope.NavScope

object PremRoute : NavDestination {
    override val name: String = "prem_route"

    override fun onEnter() {}

    override fun onExit() {}

    @Composable
    override fun Content(scope: NavScope) {
        // Resolved from the scope on each composition rather than stored in this object, so the
        // destination needs no constructor dependencies.
        val textCallback = scope.resolve<TextCallback>()

        // The first parameter keeps its default value
        PremiumContent(
            textCallback = textCallback,
        )
    }

    override fun parseArguments(bundle: Bundle?): Unit = Unit

    override val arguments: List<Nothing>
        get() = emptyList()

    override val route: String = "prem_route"
}
