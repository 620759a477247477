/*
 * Fills the dependency container that the nav host builds for each destination. Most registrations
 * wrap the navController or one of the constructor callbacks. One entry is added only for the
 * text-to-image destination. Because invoke is composable, every object it creates is built again
 * on each recomposition, except the one held by remember.
 */
package app.navigation3

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.callback.PremiumCallback
import app.callback.TextCallback
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import kotlinx.coroutines.CoroutineScope

/** Registers the dependencies available to the nav host destinations. */
class NavGraphContent(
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
    operator fun invoke(entry: DependenciesContainerBuilder<*>) {
        val currentEntry = entry

        // This is the only registration that also needs the state holder alongside the controller.
        val retouchRouteNavigator = RetouchRouteNavigator(
            navController = navController,
            stateHolder = stateHolder
        )
        currentEntry.dependency(retouchRouteNavigator)

        val textCallback = RouteNavigator(navController)
        currentEntry.dependency(textCallback)

        val vmStoreOwner = FactoryDependency(factory)
        currentEntry.dependency(vmStoreOwner)

        val textResultCollector = ChosenImageCollector(navController, 0)
        currentEntry.dependency(textResultCollector)

        val textEventCollector = TextEventHandler(onTextCallback)
        currentEntry.dependency(textEventCollector)

        val imageEventCollector = ImageEventHandler(onImageCallback)
        currentEntry.dependency(imageEventCollector)

        // The explicit PremiumCallback type argument registers the adapter under that interface,
        // so a destination that requests a PremiumCallback receives this wrapper around the
        // history callback.
        val historyEventCollector = CallbackAdapter(onHistoryCallback, 1)
        currentEntry.dependency<PremiumCallback>(historyEventCollector)

        // Only the text-to-image destination gets this dependency, remembered per back stack entry
        if (currentEntry.destination.route == "text_to_image_route") {
            val navBackStackEntry = currentEntry.navBackStackEntry
            // Declaring the value as sh.i_2 makes the reified dependency call register it under
            // that type rather than under the class of the created object.
            val highlightCollector: sh.i_2 = remember(navBackStackEntry) { sh.l_2(navBackStackEntry) }
            currentEntry.dependency(highlightCollector)
        }

        val onRouteAction = RouteChangeHandler(
            appState = appState,
            scope = scope,
            onTextToImage = onRouteCallback,
            navController = navController
        )
        // Registered as TextCallback, so a destination that asks for a TextCallback gets this
        // handler. The handler closes an open drawer before it acts on any route.
        currentEntry.dependency<TextCallback>(onRouteAction)
    }
}
