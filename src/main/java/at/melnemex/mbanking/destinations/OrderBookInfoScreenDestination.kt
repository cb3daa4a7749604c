/*
 * Carries an order state and an account to the order book info screen through a two-segment route.
 * invoke serializes both values in path order, and navigation decodes them into a Bundle using the
 * types listed in arguments. argsFrom then rebuilds OrderBookInfoArgs for Content. The segment
 * order in route, in invoke and in arguments has to match, since each value is bound to its
 * placeholder by position.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentOrderState
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.features.securitiesbook.orderbookinfo.OrderBookInfoScreen
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.navtype.accountNavType
import at.melnemex.mbanking.navtype.investmentOrderStateNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object OrderBookInfoScreenDestination : TypedDestination<OrderBookInfoArgs> {
    override val route: String = "OrderBook Info Screen/{investmentOrderState}/{account}"
    override val baseRoute: String = "OrderBook Info Screen"

    override fun invoke(navArgs: OrderBookInfoArgs): Direction = invoke(navArgs.investmentOrderState, navArgs.account)

    operator fun invoke(investmentOrderState: InvestmentOrderState, account: Account):
        com.ramcosta.composedestinations.spec.Direction {
        // If the state serializes as S and the account as A, the route becomes "OrderBook Info
        // Screen/S/A". The literal prefix repeats baseRoute, so changing one without the other
        // breaks matching.
        val routePattern =
            "OrderBook Info Screen/" + investmentOrderStateNavType.serializeValue(investmentOrderState) + "/" + accountNavType.serializeValue(account)
        return com.ramcosta.composedestinations.spec.Direction(
            routePattern
        )
    }

    override fun argsFrom(bundle: android.os.Bundle?): OrderBookInfoArgs {
        // Arguments are checked in order. If both are missing, the error names
        // investmentOrderState and account is never read.
        val value_investmentOrderState =
            (if (bundle != null) investmentOrderStateNavType.safeGet(bundle,"investmentOrderState") else null) as InvestmentOrderState?
        if (value_investmentOrderState == null) {
            throw RuntimeException("'investmentOrderState' argument is mandatory, but was not present!")
        }
        val value_account =
            (if (bundle != null) accountNavType.safeGet(bundle,"account") else null) as Account?
        if (value_account == null) {
            throw RuntimeException("'account' argument is mandatory, but was not present!")
        }
        return OrderBookInfoArgs(
            investmentOrderState = value_investmentOrderState,
            account = value_account
        )
    }

    /**
     * Each name must equal its placeholder in route, so that the decoded value is stored under the
     * key argsFrom reads.
     */
    override val arguments: List<NamedNavArgument>
        get() = kotlin.collections.listOf(
            navArgument("investmentOrderState"){type = investmentOrderStateNavType},
            navArgument("account"){type = accountNavType }
        )

    @Composable
    override fun DestinationScope<OrderBookInfoArgs>.Content() {
        val args = navArgs
        OrderBookInfoScreen(state = args.investmentOrderState, account = args.account,
            navigator = destinationsNavigator)
    }
}
