/*
 * Holds a navigation graph's route, start route, destinations and nested graphs, and indexes the
 * destinations by route once.
 */
package at.melnemex.mbanking

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<NavGraphSpec>
) : NavGraphSpec {

    /**
     * Built at construction; if two destinations share a route, only the last one is kept.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}
