/*
 * Bundles the inputs of the trade-center chooser: the available centers, the current one, the
 * existing positions with no stated element type, and whether the order is a buy.
 */
package at.melnemex.mbanking.destinations

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter

data class TradeCenterChooserArgs(
    val tradeCenters: ArrayList<InvestmentOrderTradeCenter>,
    val selectedTradeCenter: InvestmentOrderTradeCenter,
    val existingPositions: ArrayList<*>,
    val isBuyOrderType: Boolean,
) {
    // Printed under the shared navigation args name.
    override fun toString(): String =
        "NavArgs(tradeCenters=$tradeCenters, selectedTradeCenter=$selectedTradeCenter, existingPositions=$existingPositions, isBuyOrderType=$isBuyOrderType)"
}
