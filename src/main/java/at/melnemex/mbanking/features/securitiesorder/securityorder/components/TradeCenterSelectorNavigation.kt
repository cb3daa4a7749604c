package at.melnemex.mbanking.features.securitiesorder.securityorder.components

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter
import at.melnemex.mbanking.destinations.TradeCenterChooserScreenDestination

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Opens the trade center chooser from a trade center tile; only a clickable tile with more than
 * one trade center to pick from navigates.
 */
fun navigateToTradeCenterSelector(
    investmentOrderTradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    isClickable: Boolean,
    destinationsNavigator: DestinationsNavigator?,
    selectedTradeCenter: InvestmentOrderTradeCenter,
    existingPositions: ArrayList<*>,
    isBuyOrderType: Boolean,
) {
    if (isClickable && investmentOrderTradeCenters.size > 1) {
        destinationsNavigator?.navigate(
            TradeCenterChooserScreenDestination(investmentOrderTradeCenters, selectedTradeCenter, existingPositions, isBuyOrderType)
        )
    }
}
