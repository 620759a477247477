package app.navigation

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import navscope.NavScope

/**
 * What the app.navigation destinations (": AppRoute" in the decompiled tree) are: compose-destinations'
 * [DirectionDestinationSpec] (no navigation arguments) under the member names they use: onEnter/onExit
 * hooks and a body drawn in a [NavScope]. The Java AppRoute interface cannot carry the Kotlin default
 * body, so such a destination names this interface instead.
 */
interface AppRouteDestination : DirectionDestinationSpec {
    fun onEnter()

    fun onExit()

    @Composable
    fun NavScope.RenderContent()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        with(NavScope(this)) { RenderContent() }
    }
}
