/*
 * Maps the securities order summary screen to a route with two required path segments and nine
 * query parameters. invoke builds the route text by serializing each value with its nav type, in
 * the order the placeholders appear in the route. argsFrom reads every value back with the same
 * nav type and key and assembles a SecuritiesOrderStagingArgs. Each key therefore appears in four
 * places: the route, the operator invoke, the arguments list and argsFrom. Content does not read
 * the parsed arguments itself.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryScreen
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestmentOrder
import at.melnemex.mbanking.business.models.MobileConstraintInformation
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs
import at.melnemex.mbanking.navtype.informationListNavType
import at.melnemex.mbanking.navtype.investmentOrderNavType
import at.melnemex.mbanking.navtype.investmentOrderResultNavType
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import at.melnemex.mbanking.navtype.transactionStatusNavType
import com.ramcosta.composedestinations.scope.DestinationScope

object SecuritiesOrderSummaryScreenDestination : TypedDestination<SecuritiesOrderStagingArgs> {

    /**
     * order and investmentAccount are path segments and must always be filled. Everything after
     * '?' is a query parameter. Each placeholder name must equal a navArgument key below and the
     * key read in argsFrom.
     */
    override val route = "Securities Order Summary Screen" + "/{order}/{investmentAccount}?" +
        "securitiesProspectusAddition={securitiesProspectusAddition}&" +
        "tradeCenterDescription={tradeCenterDescription}&" +
        "isCancelOrder={isCancelOrder}&" +
        "ownBond={ownBond}&" +
        "informations={informations}&" +
        "transactionStatus={transactionStatus}&" +
        "investmentOrderResult={investmentOrderResult}&" +
        "dotsCount={dotsCount}&" +
        "showLawInformation={showLawInformation}"

    /**
     * The values are passed by position, and the operator's parameter order is not the route's
     * order: investmentAccount is the fifth parameter but the second path segment. Reordering the
     * operator's parameters could silently swap values of the same type, such as the three
     * Booleans or the two Strings.
     */
    override fun invoke(navArgs: SecuritiesOrderStagingArgs): Direction = with(navArgs) {
        invoke(order, securitiesProspectusAddition, tradeCenterDescription, isCancelOrder, investmentAccount, ownBond, informations, transactionStatus, investmentOrderResult, dotsCount, showLawInformation)
    }

    /**
     * Every query parameter is always appended, including the nullable ones. The defaults for
     * isCancelOrder, ownBond, transactionStatus, dotsCount and showLawInformation therefore always
     * put a value into the route, which argsFrom then requires. For example, a call with only
     * order and investmentAccount still yields "...&dotsCount=" followed by the serialized 4, and
     * transactionStatus carries INFO. The informations list is cast to
     * ArrayList<MobileConstraintInformation>? before serializing, so callers must pass a list
     * whose elements have that type.
     */
    operator fun invoke(
        order: InvestmentOrder,
        securitiesProspectusAddition: String? = null,
        tradeCenterDescription: String? = null,
        isCancelOrder: Boolean = false,
        investmentAccount: InvestmentPortfolioAccount,
        ownBond: Boolean = false,
        informations: ArrayList<*>? = null,
        transactionStatus: TransactionStatus = TransactionStatus.INFO,
        investmentOrderResult: InvestmentOrderResult? = null,
        dotsCount: Int = 4,
        showLawInformation: Boolean = false,
    ): Direction = Direction(
        "$baseRoute/${investmentOrderNavType.serializeValue(order)}/${investmentPortfolioAccountNavType.serializeValue(investmentAccount)}" +
            "?securitiesProspectusAddition=${DestinationsStringNavType.serializeValue("securitiesProspectusAddition", securitiesProspectusAddition)}" +
            "&tradeCenterDescription=${DestinationsStringNavType.serializeValue("tradeCenterDescription", tradeCenterDescription)}" +
            "&isCancelOrder=${DestinationsBooleanNavType.serializeValue(isCancelOrder)}" +
            "&ownBond=${DestinationsBooleanNavType.serializeValue(ownBond)}" +
            "&informations=${informationListNavType.serializeValue(informations as ArrayList<MobileConstraintInformation>?)}" +
            "&transactionStatus=${transactionStatusNavType.serializeValue(transactionStatus)}" +
            "&investmentOrderResult=${investmentOrderResultNavType.serializeValue(investmentOrderResult)}" +
            "&dotsCount=${DestinationsIntNavType.serializeValue(dotsCount)}" +
            "&showLawInformation=${DestinationsBooleanNavType.serializeValue(showLawInformation)}"
    )

    /**
     * Must equal the leading text of route, because invoke builds paths from baseRoute and they
     * have to match route.
     */
    override val baseRoute: String = "Securities Order Summary Screen"

    /**
     * Seven keys throw when absent: order and investmentAccount, which are required, plus the five
     * that invoke always fills through defaults (isCancelOrder, ownBond, transactionStatus,
     * dotsCount, showLawInformation). The other four, securitiesProspectusAddition,
     * tradeCenterDescription, informations and investmentOrderResult, come through as null when
     * missing. A route not built by invoke must still supply all seven.
     */
    override fun argsFrom(bundle: Bundle?): SecuritiesOrderStagingArgs {
        return SecuritiesOrderStagingArgs(
                order = investmentOrderNavType.safeGet(bundle, "order")
                        ?: throw RuntimeException("'order' argument is mandatory, but was not present!"),
                securitiesProspectusAddition = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.safeGet(bundle, "securitiesProspectusAddition"),
                tradeCenterDescription = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType.safeGet(bundle, "tradeCenterDescription"),
                isCancelOrder = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "isCancelOrder") ?: throw RuntimeException("'isCancelOrder' argument is not mandatory and not nullable but was not present!"),
                investmentAccount = investmentPortfolioAccountNavType.safeGet(bundle, "investmentAccount")
                        ?: throw RuntimeException("'investmentAccount' argument is mandatory, but was not present!"),
                ownBond = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "ownBond") ?: throw RuntimeException("'ownBond' argument is not mandatory and not nullable but was not present!"),
                informations = informationListNavType.safeGet(bundle, "informations"),
                transactionStatus = transactionStatusNavType.safeGet(bundle, "transactionStatus")
                        ?: throw RuntimeException("'transactionStatus' argument is not mandatory and not nullable but was not present!"),
                investmentOrderResult = investmentOrderResultNavType.safeGet(bundle, "investmentOrderResult"),
                dotsCount = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType.safeGet(bundle, "dotsCount") ?: throw RuntimeException("'dotsCount' argument is not mandatory and not nullable but was not present!"),
                showLawInformation = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle, "showLawInformation") ?: throw RuntimeException("'showLawInformation' argument is not mandatory and not nullable but was not present!")
        )
    }

    /**
     * Every entry is declared nullable, so navigation does not reject a missing value. argsFrom alone
     * decides which values are required. Renaming an entry here means renaming its route
     * placeholder and its key in argsFrom as well.
     */
    override val arguments = listOf(
            navArgument("order") {
                // Must be the same nav type that invoke uses for order, or the path segment will
                // not parse back into an InvestmentOrder.
                type = investmentOrderNavType
                nullable = true
            },
            navArgument("securitiesProspectusAddition") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
                nullable = true
            },
            navArgument("tradeCenterDescription") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
                nullable = true
            },
            navArgument("isCancelOrder") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                nullable = true
            },
            navArgument("investmentAccount") {
                type = investmentPortfolioAccountNavType
                nullable = true
            },
            navArgument("ownBond") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                nullable = true
            },
            navArgument("informations") {
                // Pairs with the cast in invoke: this nav type serializes and reads a list of
                // MobileConstraintInformation.
                type = informationListNavType
                nullable = true
            },
            navArgument("transactionStatus") {
                type = transactionStatusNavType
                nullable = true
            },
            navArgument("investmentOrderResult") {
                type = investmentOrderResultNavType
                nullable = true
            },
            navArgument("dotsCount") {
                // Read back as an Int, with 4 as the value invoke writes by default.
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
                nullable = true
            },
            navArgument("showLawInformation") {
                type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                nullable = true
            }
    )

    /**
     * Passes null and the navigator; the staged arguments are not handed over in this block.
     */
    @Composable
    override fun DestinationScope<SecuritiesOrderStagingArgs>.Content() {
        SecuritiesOrderSummaryScreen(null, destinationsNavigator)
    }

}
