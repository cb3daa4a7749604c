/*
 * Describes the order book search destination: an account number travels as a required path
 * segment and an optional OrderBookFullQuerySetup as a nullable query parameter. invoke encodes
 * them into a route, argsFrom decodes them from the Bundle into OrderBookSearchRouteNavArgs, and
 * Content shows OrderBookSearchRouteScreen. The screen receives results from two destinations it
 * can open: a chosen InvestmentPortfolioSecurity from the security chooser and a DropDownItem from
 * the trading center selector.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchRouteNavArgs
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchRouteScreen
import at.melnemex.mbanking.navtype.orderBookFullQuerySetupNavType
import at.melnemex.mbanking.ui.component.DropDownItem
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient

object OrderBookSearchScreenDestination : TypedDestination<OrderBookSearchRouteNavArgs> {
    override val route = "OrderBook Search Screen/{accountsNumber}?orderBookFullQuerySetup={orderBookFullQuerySetup}"

    override val baseRoute = "OrderBook Search Screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("accountsNumber") {
            type = DestinationsStringNavType
        }, navArgument("orderBookFullQuerySetup") {
            type = orderBookFullQuerySetupNavType
            // Marked nullable so the route still resolves when no query setup is passed.
            nullable = true
        })

    override fun invoke(navArgs: OrderBookSearchRouteNavArgs): Direction = with(navArgs) {
        invoke(accountsNumber, orderBookFullQuerySetup)
    }

    /**
     * The query setup defaults to null, so callers can open the search with only an account
     * number. The query parameter is still appended, carrying whatever the nav type serializes for
     * the given value.
     */
    operator fun invoke(accountsNumber: String, orderBookFullQuerySetup: OrderBookFullQuerySetup? = null): Direction =
        Direction("$baseRoute/${DestinationsStringNavType.serializeValue("accountsNumber", accountsNumber)}?orderBookFullQuerySetup=${orderBookFullQuerySetupNavType.serializeValue(orderBookFullQuerySetup)}")

    @Composable
    override fun DestinationScope<OrderBookSearchRouteNavArgs>.Content() {
        OrderBookSearchRouteScreen(
            null,
            destinationsNavigator,
            resultRecipient<OrderBookSecurityChooserRouteDestination, InvestmentPortfolioSecurity>(),
            resultRecipient<TradCenterSelectorDestination, DropDownItem>()
        )
    }

    override fun argsFrom(bundle: Bundle?): OrderBookSearchRouteNavArgs {
        // Only accountsNumber is checked here; a missing query setup stays null instead of
        // throwing.
        return OrderBookSearchRouteNavArgs(
            accountsNumber = DestinationsStringNavType.safeGet(bundle, "accountsNumber")
                ?: throw RuntimeException("'accountsNumber' argument is mandatory, but was not present!"),
            orderBookFullQuerySetup = orderBookFullQuerySetupNavType.safeGet(bundle, "orderBookFullQuerySetup")
        )
    }
}
