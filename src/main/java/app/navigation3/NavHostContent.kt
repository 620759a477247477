/*
 * Renders the destinations nav host inside the scaffold. A UI-state flag picks the navigation
 * engine. A NavGraphContent is built from the same constructor values and handed to
 * DestinationsNavHost as its dependency builder, so that object fills the dependency container of
 * every destination.
 */
package app.navigation3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.common.MessengerUiState
import app.navigation.NavGraphs
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.NavHostEngine
import kotlinx.coroutines.CoroutineScope

/** Scaffold content hosting the destinations nav host. */
class NavHostContent(
    private val flags: MessengerUiState,
    private val primaryEngine: NavHostEngine,
    private val fallbackEngine: NavHostEngine,
    private val navController: NavHostController,
    private val stateHolder: l0.s3_2,
    private val factory: sh.e_2,
    private val onTextCallback: (String) -> Unit,
    private val onImageCallback: (String) -> Unit,
    private val onHistoryCallback: () -> Unit,
    private val appState: ScaffoldState,
    private val scope: CoroutineScope,
    private val onRouteCallback: () -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The root graph is read from NavGraphs on every composition.
        val navGraph = NavGraphs.root
        // The flag is checked on each composition, and the fallback engine is used whenever
        // usePrimaryEngine is false.
        val engine = if (flags.usePrimaryEngine) primaryEngine else fallbackEngine

        // A new instance is made per composition; it keeps no state between calls, so recreating
        // it loses nothing.
        val graphContent = NavGraphContent(
            navController = navController,
            stateHolder = stateHolder,
            factory = factory,
            onTextCallback = onTextCallback,
            onImageCallback = onImageCallback,
            onHistoryCallback = onHistoryCallback,
            appState = appState,
            scope = scope,
            onRouteCallback = onRouteCallback,
        )

        // The builder lambda runs with the container builder as its receiver, and graphContent's
        // invoke operator takes that receiver as its entry.
        DestinationsNavHost(
            navGraph = navGraph,
            engine = engine,
            navController = navController,
            dependenciesContainerBuilder = {
                graphContent(this)
            }
        )
    }
}
