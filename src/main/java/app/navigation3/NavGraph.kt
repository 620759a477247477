/*
 * Builds a navigation graph spec from a list of bottom bar items, rooted at "root", starting at
 * Routes.DEFAULT and with no nested graphs. Equality, hashing and the string form all use the
 * route, start route, item list and nested graphs, but not the derived route map.
 */
package app.navigation3

import app.destinations.BottomNavBarItem
import app.destinations.Routes
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

class NavGraph(
    val destinations: List<BottomNavBarItem>
) : NavGraphSpec {
    override val route: String = "root"
    override val startRoute: Route = Routes.DEFAULT
    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    /**
     * Each item is keyed by its own route, so if two items share a route, associateBy keeps the
     * later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        destinations.associateBy { it.route }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraph) return false
        return route == other.route &&
            startRoute == other.startRoute &&
            destinations == other.destinations &&
            nestedNavGraphs == other.nestedNavGraphs
    }

    /**
     * Hashes the same four fields that equals compares, so equal graphs always get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + startRoute.hashCode()
        result = 31 * result + destinations.hashCode()
        result = 31 * result + nestedNavGraphs.hashCode()
        return result
    }

    override fun toString(): String =
        "NavGraph(route=$route, startRoute=$startRoute, destinations=$destinations, nestedNavGraphs=$nestedNavGraphs)"
}
