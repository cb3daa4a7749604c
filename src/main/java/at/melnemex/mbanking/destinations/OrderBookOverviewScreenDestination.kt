/*
 * Routes to the order book overview screen with an optional depot number carried as a query
 * parameter. A caller builds the Direction through buildRoute, or through invoke with typed args.
 * On arrival, argsFrom reads the value back from the Bundle as a nullable String, and Content
 * passes it to the screen along with the navigator.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object OrderBookOverviewScreenDestination : TypedDestination<StartDepotNumberArgs> {
    /**
     * The query form ?name={name}, together with the nullable null-default argument, lets this
     * route match with or without a depot number.
     */
    override val route = "OrderBook Overview Screen?startDepotNumber={startDepotNumber}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("startDepotNumber") {
            type = DestinationsStringNavType
            // Without nullable and the null default, a navigation that carries no depot number
            // could not be matched.
            nullable = true
            defaultValue = null
        })
    override val baseRoute: String
        get() = "OrderBook Overview Screen"

    /**
     * Uses baseRoute rather than route, so the {startDepotNumber} placeholder is replaced by the
     * serialized value, e.g. "OrderBook Overview Screen?startDepotNumber=" followed by the
     * serialized number.
     */
    fun buildRoute(startDepotNumber: String?): Direction =
                com.ramcosta.composedestinations.spec.Direction(
                    "$baseRoute?startDepotNumber=${DestinationsStringNavType.serializeValue("startDepotNumber", startDepotNumber)}"
                )

    /**
     * Forwards to buildRoute, so both paths serialize the number the same way.
     */
    override fun invoke(navArgs: StartDepotNumberArgs): Direction = buildRoute(navArgs.startDepotNumber)

    @Composable
    override fun DestinationScope<StartDepotNumberArgs>.Content() {
        // The screen receives null in its first position, plus the depot number and navigator by
        // name.
        OrderBookOverviewScreen(
            null,
            startDepotNumber = navArgs.startDepotNumber,
            destinationsNavigator = destinationsNavigator,
        )
    }

    /**
     * An absent startDepotNumber yields null here rather than an exception, which matches its
     * optional declaration.
     */
    override fun argsFrom(bundle: Bundle?): StartDepotNumberArgs {
        return StartDepotNumberArgs(
            startDepotNumber = DestinationsStringNavType.safeGet(bundle, "startDepotNumber"),
        )
    }
}
