package at.melnemex.mbanking

import at.melnemex.mbanking.destinations.DestinationComposable
import com.ramcosta.composedestinations.spec.f_2
import com.ramcosta.composedestinations.spec.i_2

data class NavGraph(
    override val route: String,
    val startRoute: i_2,
    val destinations: List<DestinationComposable>,
    val nestedNavGraphs: List<f_2>
) : f_2, i_2 {

    /**
     * Built once when the graph is created. If two destinations share a route, associateBy keeps
     * the later one.
     */
    val destinationsByRoute: Map<String, DestinationComposable> = destinations.associateBy { it.route }
}
