package ui.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.destinations.bundleOf
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import navscope.NavScope

/**
 * A compose-destinations [DestinationSpec] under the member names the destination objects of this
 * package use: name is the base route, fromBundle reads the navigation arguments, onEnter/onExit are
 * hooks, and the body is drawn in a [NavScope].
 */
interface NavDestination : DestinationSpec<Any?> {
    val name: String

    fun onEnter()

    fun onExit()

    @Composable
    fun NavScope.Content()

    fun fromBundle(arguments: Bundle?): Any?

    override val baseRoute: String get() = name

    override fun argsFrom(bundle: Bundle?): Any? = fromBundle(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? = fromBundle(savedStateHandle.bundleOf())

    /** A direction to this destination; only for destinations without arguments. */
    override fun invoke(navArgs: Any?): Direction = Direction(baseRoute)

    @Composable
    override fun DestinationScope<Any?>.Content() {
        with(NavScope(this)) { Content() }
    }
}
