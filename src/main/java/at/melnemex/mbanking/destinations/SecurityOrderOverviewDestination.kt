/*
 * Defines a typed destination for the securities order screen. Its route carries a prepared order
 * and an account as path segments and a toReactivate flag as a query parameter. invoke serializes
 * all three with their nav types, and argsFrom reads them back with the same types, so the two
 * must agree on names and encoding. Content gives the screen the navigator and two result
 * recipients, one for a trade center picked on TradeCenterChooserScreenDestination and one for an
 * Account picked on AccountSelectorScreenDestination, so it can receive both choices when those
 * screens pop back.
 */
package at.melnemex.mbanking.destinations

import com.ramcosta.composedestinations.scope.resultRecipient
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderNavArgs
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreen
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.navtype.accountNavType
import at.melnemex.mbanking.navtype.preparedInvestmentOrderNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SecurityOrderOverviewDestination : TypedDestination<SecurityOrderNavArgs> {
    /**
     * The two path segments are always required; toReactivate sits after "?" so it can be left off
     * the URL.
     */
    override val route: String = "Securities Order Screen" + "/" + "{preparedInvestmentOrder}" + "/" + "{selectedAccount}" + "?toReactivate={toReactivate}"
    override val baseRoute: String = "Securities Order Screen"
    override val arguments: List<NamedNavArgument> = listOf<NamedNavArgument>(
            navArgument("preparedInvestmentOrder") {
                nullable = true
                type = preparedInvestmentOrderNavType
            },
            navArgument("selectedAccount") {
                nullable = true
                type = accountNavType
            },
            navArgument("toReactivate") {
                // If the query parameter is omitted, the navigation library fills in false.
                defaultValue = false
                type = NavType.BoolType
            },
        )

    override fun argsFrom(bundle: Bundle?): SecurityOrderNavArgs {
        val preparedInvestmentOrder_base64String = preparedInvestmentOrderNavType.safeGet(bundle, "preparedInvestmentOrder")
        // A missing order or account throws; neither value has a fallback.
        val preparedInvestmentOrder_value = preparedInvestmentOrder_base64String ?: throw RuntimeException("'preparedInvestmentOrder' argument is mandatory, but was not present!")
        val selectedAccount_base64String = accountNavType.safeGet(bundle, "selectedAccount")
        val selectedAccount_value = selectedAccount_base64String ?: throw RuntimeException("'selectedAccount' argument is mandatory, but was not present!")
        // This is null only when the Bundle has no value at all, and that is treated as an error.
        val toReactivate_value = DestinationsBooleanNavType.safeGet(bundle, "toReactivate")
        if(toReactivate_value == null) { throw RuntimeException("'toReactivate' argument is not mandatory and not nullable but was not present!") }
        return SecurityOrderNavArgs(
            preparedInvestmentOrder = preparedInvestmentOrder_value,
            selectedAccount = selectedAccount_value,
            toReactivate = toReactivate_value,
        )
    }

    /**
     * with(navArgs) lets the three properties be named bare when forwarding to the operator
     * overload.
     */
    override fun invoke(navArgs: SecurityOrderNavArgs): Direction = with(navArgs) {
        invoke(preparedInvestmentOrder, selectedAccount, toReactivate)
    }

    @Composable
    override fun DestinationScope<SecurityOrderNavArgs>.Content() {
        // Each recipient is tied to one chooser destination and one result type, so a result from
        // another screen does not arrive here.
        SecurityOrderScreen(
            navigator = destinationsNavigator,
            tradeCenterResultBackNavigator = resultRecipient<TradeCenterChooserScreenDestination, InvestmentOrderTradeCenter>(),
            accountResultBackNavigator = resultRecipient<AccountSelectorScreenDestination, Account>()
        )
    }

    /**
     * For example, an order, an account and true give "Securities Order
     * Screen/<order>/<account>?toReactivate=<serialized true>", which fills the route pattern in
     * order.
     */
    operator fun invoke(preparedInvestmentOrder: PreparedInvestmentOrder, selectedAccount: Account, toReactivate: Boolean): Direction {
        val preparedInvestmentOrder_base64String : String = preparedInvestmentOrderNavType.serializeValue(preparedInvestmentOrder)
        val selectedAccount_base64String : String = accountNavType.serializeValue(selectedAccount)
        val toReactivate_string : String = DestinationsBooleanNavType.serializeValue(toReactivate)
        // The serialized arguments are already encoded for the route.
        return com.ramcosta.composedestinations.spec.Direction(
            "Securities Order Screen/" + preparedInvestmentOrder_base64String + "/" + selectedAccount_base64String + "?toReactivate=" + toReactivate_string
        )
    }

}
