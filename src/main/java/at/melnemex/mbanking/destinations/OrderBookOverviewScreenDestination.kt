package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.privatra.sdk.bluetooth.d_2
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.b_2
import com.ramcosta.composedestinations.spec.f_2

object OrderBookOverviewScreenDestination : DestinationComposable {
    /**
     * startDepotNumber is a query parameter, so the route matches with or without it.
     */
    override val route = "OrderBook Overview Screen?startDepotNumber={startDepotNumber}"
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("startDepotNumber", d_2(29)))
    override val name: String
        get() = "OrderBook Overview Screen"

    /**
     * Uses name rather than route, so the {startDepotNumber} placeholder is replaced by the
     * serialized value, e.g. "OrderBook Overview Screen?startDepotNumber=" followed by the
     * serialized number.
     */
    fun buildRoute(startDepotNumber: String?): f_2 =
                org.chromium.support_lib_boundary.util.b_2.e(
                    "$name?startDepotNumber=${DestinationsStringNavType.serializeValue("startDepotNumber", startDepotNumber)}"
                )

    @Composable
    override fun content(scope: b_2) {
        val navArgs = (scope.a as Lazy<*>).value as StartDepotNumberArgs
        OrderBookOverviewScreen(
            null,
            startDepotNumber = navArgs.startDepotNumber,
            destinationsNavigator = scope.c(),
        )
    }

    override fun parseArguments(bundle: Bundle?): Any {
        // An absent key yields null instead of throwing, which matches the optional query
        // parameter.
        return StartDepotNumberArgs(
            startDepotNumber = DestinationsStringNavType.safeGet(bundle, "startDepotNumber"),
        )
    }
}
