package navscope

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * The scope a destination body runs in: a view of compose-destinations' [DestinationScope] under the
 * member names the destination objects use.
 */
class NavScope(val scope: DestinationScope<*>) {
    val backStackEntry: NavBackStackEntry get() = scope.navBackStackEntry
    val navController: NavController get() = scope.navController
    val navigator: DestinationsNavigator get() = scope.destinationsNavigator

    /** The dependencies registered for this destination (see DestinationsNavHost's dependenciesContainerBuilder). */
    @Composable
    fun buildDependencies(): NavDependencies = NavDependencies(scope.buildDependencies())

    @Composable
    fun dependencies(): NavDependencies = buildDependencies()

    /** The registered dependency of type [D] (a view model of that type if none is registered). */
    @Composable
    inline fun <reified D : Any> resolve(): D = buildDependencies().require(D::class)
}
