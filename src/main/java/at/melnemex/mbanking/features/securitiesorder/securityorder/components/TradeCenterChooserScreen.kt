package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import androidx.compose.runtime.Composable

import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.result.ResultBackNavigator

/** Lists the trade centers of an order; the one picked goes back through [resultRecipient]. */
@Composable
@Suppress("UNCHECKED_CAST")
fun TradeCenterChooserScreen(
    resultRecipient: ResultBackNavigator<InvestmentOrderTradeCenter>,
    tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    selectedTradeCenter: InvestmentOrderTradeCenter,
    existingPositions: ArrayList<*>,
    isBuyOrderType: Boolean,
) {
    BaseScreen("Trade Center Chooser Screen") { _, _ ->
        TradeCenterChooserContent(
            tradeCenters,
            selectedTradeCenter,
            isBuyOrderType,
            existingPositions as ArrayList<InvestmentOrderPosition>,
            resultRecipient,
        )
    }
}
