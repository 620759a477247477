package app.navigation4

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
 * package use: name is the base route, parseArguments reads the navigation arguments, and the body
 * gets its [NavScope] as a parameter.
 */
interface NavDestination : DestinationSpec<Any?> {
    val name: String

    fun onEnter()

    fun onExit()

    @Composable
    fun Content(scope: NavScope)

    fun parseArguments(bundle: Bundle?): Any?

    override val baseRoute: String get() = name

    override fun argsFrom(bundle: Bundle?): Any? = parseArguments(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? = parseArguments(savedStateHandle.bundleOf())

    /** A direction to this destination; only for destinations without arguments. */
    override fun invoke(navArgs: Any?): Direction = Direction(baseRoute)

    @Composable
    override fun DestinationScope<Any?>.Content() {
        Content(NavScope(this))
    }
}
