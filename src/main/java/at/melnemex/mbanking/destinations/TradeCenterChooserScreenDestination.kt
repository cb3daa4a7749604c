/*
 * Drives the trade-center chooser through a four-segment route and returns the chosen
 * InvestmentOrderTradeCenter to the caller. invoke serializes the centers list, the current
 * center, the existing positions and the buy flag in route order. Navigation decodes each segment
 * with the NavType given in arguments, argsFrom rebuilds TradeCenterChooserArgs, and Content hands
 * them to the screen with a result navigator. All four values are required, and their order in
 * route, invoke and arguments has to stay the same.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import com.ramcosta.composedestinations.spec.Direction
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.features.securitiesorder.securityorder.components.TradeCenterChooserScreen
import at.melnemex.mbanking.navtype.existingPositionArrayListNavType
import at.melnemex.mbanking.navtype.investmentOrderTradeCenterArrayListNavType
import at.melnemex.mbanking.navtype.investmentOrderTradeCenterNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator

object TradeCenterChooserScreenDestination : TypedDestination<TradeCenterChooserArgs> {
    override val route: String =
        "TradeCenter Chooser Screen/{tradeCenters}/{selectedTradeCenter}/{existingPositions}/{isBuyOrderType}"
    override val baseRoute: String = "TradeCenter Chooser Screen"

    override fun argsFrom(bundle: android.os.Bundle?): TradeCenterChooserArgs {
        // Each argument is read and checked in turn. The first missing one is the one named in the
        // exception, and the ones after it are not read.
        val value_tradeCenters =
            (if (bundle != null) investmentOrderTradeCenterArrayListNavType.safeGet(bundle,"tradeCenters") else null) as ArrayList<InvestmentOrderTradeCenter>?
        if (value_tradeCenters == null) {
            throw RuntimeException("'tradeCenters' argument is mandatory, but was not present!")
        }
        val value_selectedTradeCenter =
            (if (bundle != null) investmentOrderTradeCenterNavType.safeGet(bundle,"selectedTradeCenter") else null) as InvestmentOrderTradeCenter?
        if (value_selectedTradeCenter == null) {
            throw RuntimeException("'selectedTradeCenter' argument is mandatory, but was not present!")
        }
        // The list is read as ArrayList<*>, so its element type is not checked here, and the star
        // type carries into TradeCenterChooserArgs.
        val value_existingPositions =
            (if (bundle != null) existingPositionArrayListNavType.safeGet(bundle,"existingPositions") else null) as ArrayList<*>?
        if (value_existingPositions == null) {
            throw RuntimeException("'existingPositions' argument is mandatory, but was not present!")
        }
        // The flag is looked up through the library's Boolean NavType, matching the type
        // registered for isBuyOrderType.
        val value_isBuyOrderType = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.safeGet(bundle,"isBuyOrderType") as Boolean?
        if (value_isBuyOrderType == null) {
            throw RuntimeException("'isBuyOrderType' argument is mandatory, but was not present!")
        }
        return TradeCenterChooserArgs(
            tradeCenters = value_tradeCenters,
            selectedTradeCenter = value_selectedTradeCenter,
            existingPositions = value_existingPositions,
            isBuyOrderType = value_isBuyOrderType
        )
    }

    /**
     * None of the four is marked nullable or given a default, which matches the mandatory checks
     * in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = kotlin.collections.listOf(
            navArgument("tradeCenters"){type =
            investmentOrderTradeCenterArrayListNavType},navArgument("selectedTradeCenter"){type = investmentOrderTradeCenterNavType},navArgument("existingPositions"){type = existingPositionArrayListNavType},navArgument("isBuyOrderType"){
            type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType },
        )

    override fun invoke(navArgs: TradeCenterChooserArgs): Direction = with(navArgs) {
        invoke(tradeCenters, selectedTradeCenter, existingPositions, isBuyOrderType)
    }

    operator fun invoke(
        tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
        selectedTradeCenter: InvestmentOrderTradeCenter,
        existingPositions: ArrayList<*>,
        isBuyOrderType: Boolean,
    ): Direction = Direction(
        "$baseRoute/${investmentOrderTradeCenterArrayListNavType.serializeValue(tradeCenters)}" +
            "/${investmentOrderTradeCenterNavType.serializeValue(selectedTradeCenter)}" +
            "/${existingPositionArrayListNavType.serializeValue(existingPositions as ArrayList<InvestmentOrderPosition>)}" +
            "/${com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType.serializeValue(isBuyOrderType)}"
    )

    @Composable
    override fun DestinationScope<TradeCenterChooserArgs>.Content() {
        val args = navArgs
        // The result type is InvestmentOrderTradeCenter, and the caller's result receiver must
        // expect the same type for the choice to arrive.
        val resultRecipient =
            resultBackNavigator<InvestmentOrderTradeCenter>()
        TradeCenterChooserScreen(resultRecipient = resultRecipient, tradeCenters = args.tradeCenters,
            selectedTradeCenter = args.selectedTradeCenter, existingPositions = args.existingPositions,
            isBuyOrderType = args.isBuyOrderType)
    }
}
