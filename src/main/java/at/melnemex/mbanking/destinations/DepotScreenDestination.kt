/*
 * Declares the depot screen destination, whose route carries a required drawer flag and an
 * optional starting depot number as query parameters. buildRoute serializes both values into a
 * Direction, and invoke maps DepotNavArgs onto it. argsFrom rebuilds DepotNavArgs from the bundle,
 * and Content hands the decoded values to DepotScreen along with the destinations navigator.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import at.melnemex.mbanking.features.depot.DepotScreen

object DepotScreenDestination : TypedDestination<DepotNavArgs> {
    override val route = "Depot Screen?showDrawer={showDrawer}&startDepotNumber={startDepotNumber}"
    override val baseRoute = "Depot Screen"

    // region Setup Navigation
    fun buildRoute(startDepotNumber: String?, showDrawer: Boolean) =
        Direction("$baseRoute?showDrawer=${DestinationsBooleanNavType.serializeValue(showDrawer)}&startDepotNumber=${DestinationsStringNavType.serializeValue("startDepotNumber", startDepotNumber)}")

    /**
     * buildRoute takes the depot number first and the drawer flag second, which is the reverse of
     * the field order in DepotNavArgs.
     */
    override fun invoke(navArgs: DepotNavArgs): Direction =
        buildRoute(navArgs.startDepotNumber, navArgs.showDrawer)

    @Composable
    override fun DestinationScope<DepotNavArgs>.Content() {
        val args = navArgs as DepotNavArgs
        val showDrawer = args.showDrawer
        val startDepotNumber = args.startDepotNumber
        DepotScreen(
            navController = destinationsNavigator,
            showDrawer = showDrawer,
            startDepotNumber = startDepotNumber,
        )
    }

    /**
     * showDrawer must be present and throws when absent, while a missing startDepotNumber becomes
     * null.
     */
    override fun argsFrom(bundle: Bundle?): DepotNavArgs = DepotNavArgs(
        showDrawer = DestinationsBooleanNavType.safeGet(bundle, "showDrawer") ?: throw RuntimeException("'showDrawer' argument is not mandatory and not nullable but was not present!"),
        startDepotNumber = DestinationsStringNavType.safeGet(bundle, "startDepotNumber"),
    )
    // endregion

    // region Navigation Arguments Configuration
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("showDrawer") {
                type = DestinationsBooleanNavType
            },
            navArgument("startDepotNumber") {
                type = DestinationsStringNavType
                // Marked nullable so that buildRoute can be called with a null depot number.
                // buildRoute also passes the argument name to the string serializer along with the
                // value.
                nullable = true
            },
        )
    // endregion
}
