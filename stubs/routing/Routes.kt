// Stand-in for Navigation's NavDestination, NavBackStackEntry, NavGraphBuilder and NavController
// under invented names.
package routing

import android.os.Bundle

class RouteDestination(val route: String)

class RouteEntry(val id: String) {
    var destination: RouteDestination? = null
    var arguments: Bundle? = null
}

class RouteBuilder {
    val destinations = ArrayList<RouteDestination>()
    fun add(route: String) {
        destinations.add(RouteDestination(route))
    }
}

class RouteController {
    val visited = ArrayList<String>()
    /**
     * Only records it; NavController throws for unknown routes.
     */
    fun navigate(route: String) {
        visited.add(route)
    }
}
