package app.navigation3

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

/** The route of the current back stack entry, null before the graph is set. */
fun currentRoute(routeState: State<NavBackStackEntry?>): String? = routeState.value?.destination?.route
