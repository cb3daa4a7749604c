/*
 * Gathers the trade center list and existing positions from the prepared order UI state, derives
 * whether a position already exists, and passes these to h together with the navigator, the chosen
 * trade center and the buy and editable flags.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import at.melnemex.mbanking.business.models.isPositionExisting
import org.chromium.support_lib_boundary.util.h

class TradeCenterSectionContent(
    private val state: PrepareInvestmentOrderUi,
    private val navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    private val tradeCenter: at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter,
    private val isBuy: Boolean,
    private val isEditable: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val self = state
        val tradeCenters = self.tradeCenters
        val tradeCenterToNavigate = tradeCenter
        val isBuy = isBuy
        val isEditable = isEditable

        val companion = at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter.Companion
        val existingPositions = self.existingPositions
        // isPositionExisting is called on the InvestmentOrderTradeCenter companion with the
        // positions list; both the derived flag and the list itself are passed on to h.
        val positionExisting = companion.isPositionExisting(existingPositions)
        // The arguments are positional, so their order must match h's parameter order.
        h(
            navigator,
            tradeCenterToNavigate,
            tradeCenters,
            isBuy,
            isEditable,
            positionExisting,
            existingPositions,
        )
    }
}
