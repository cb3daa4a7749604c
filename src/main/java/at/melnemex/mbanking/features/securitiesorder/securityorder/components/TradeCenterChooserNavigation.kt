/*
 * Opens the trade center chooser screen when invoked. It passes along the available trade centers,
 * the current selection, the existing positions and the buy flag. Nothing happens unless there is
 * more than one trade center and choosing is allowed.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import at.melnemex.mbanking.business.models.InvestmentOrderPosition
import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.destinations.TradeCenterChooserScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Implements () -> Unit, so an instance can be passed anywhere a no-argument callback, such as a
 * click handler, is expected.
 */
class TradeCenterChooserNavigation(
    val tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    val allowChoice: Boolean,
    val navigator: DestinationsNavigator,
    val selectedTradeCenter: InvestmentOrderTradeCenter,
    val existingPositions: ArrayList<InvestmentOrderPosition>,
    val isBuy : Boolean
): () -> Unit {
    operator override fun invoke() {
        // With zero or one trade center, or with allowChoice false, invoke does nothing.
        // onlyIfResumed = true skips navigation when the current destination is not resumed, which
        // stops quick repeated calls from stacking the chooser screen twice.
        if (tradeCenters.size>1 && allowChoice) navigator.navigate(
            direction = TradeCenterChooserScreenDestination(
                tradeCenters = tradeCenters,
                selectedTradeCenter = selectedTradeCenter,
                existingPositions = existingPositions,
                isBuyOrderType = isBuy
            ), onlyIfResumed =  true)
    }
}
