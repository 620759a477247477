package app.navigation.destinations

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
 * package use: destinationName is the base route, parseArguments reads the navigation arguments,
 * and the body is drawn in a [NavScope].
 */
interface Destination : DestinationSpec<Any?> {
    val destinationName: String

    fun prepare()

    fun release()

    @Composable
    fun NavScope.Content()

    fun parseArguments(bundle: Bundle?): Any?

    override val baseRoute: String get() = destinationName

    override fun argsFrom(bundle: Bundle?): Any? = parseArguments(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? = parseArguments(savedStateHandle.bundleOf())

    /** A direction to this destination; only for destinations without arguments. */
    override fun invoke(navArgs: Any?): Direction = Direction(baseRoute)

    @Composable
    override fun DestinationScope<Any?>.Content() {
        with(NavScope(this)) { Content() }
    }
}
