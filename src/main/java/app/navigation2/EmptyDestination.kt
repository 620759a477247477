/*
 * Navigation destination with a fixed route, no arguments and no-op lifecycle hooks; its content
 * only shows previewFirstScreen.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.util.previewFirstScreen
import th.b_2 as NavScope

object EmptyDestination : SaveImageEvent {

    /**
     * Route and name are the same string.
     */
    override fun getRoute() = "empty_destination"

    override fun getName() = "empty_destination"

    override fun getArguments(): List<Any?> = listOf()

    override fun onEnter() = Unit

    override fun onExit() = Unit

    override fun parseArguments(arguments: Bundle?) = Unit

    @Composable
    override fun NavScope.Content() {

        previewFirstScreen()
    }
}
