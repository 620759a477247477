/*
 * Registers a navigation destination whose route and name are both "empty_destination". It takes
 * no arguments, does nothing on prepare, release or parseArguments, and its content is only
 * PreviewExpanded.
 */
package app.navigation.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import common.PreviewExpanded
import navdirection.ComposableDestination
import navscope.NavScope

object EmptyDestination : Destination, ComposableDestination {
    override val route: String = "empty_destination"

    override val destinationName: String = "empty_destination"

    override fun prepare() {}

    override fun release() {}

    @Composable
    override fun NavScope.Content() {
        PreviewExpanded()
    }

    override fun parseArguments(bundle: Bundle?): Unit = Unit

    override val arguments: List<NamedNavArgument>
        get() = emptyList()
}
