/*
 * Draws the currency label shown beside the limit price input. The unit comes from the trade
 * center price unit or, when that is null, from the security's purchase unit. Nothing is drawn
 * when both are null or blank.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.fontContentDarkInverted

class LimitInputLambda(private val state: SecurityOrderState) {
    @Composable
    operator fun invoke() {
        if (state.currentInvestmentOrder.tradeCenterPriceUnit.isNullOrBlank() && state.currentInvestmentOrder.investmentPortfolioSecurity?.purchaseUnit.isNullOrBlank()) {
            return
        }
        // Known currency codes are shown as their symbol, anything else as is
        val limitLabelText = (state.currentInvestmentOrder.tradeCenterPriceUnit ?: state.currentInvestmentOrder.investmentPortfolioSecurity?.purchaseUnit).run {
            when (this) {
                "EUR" -> "\u20AC"
                "GBP" -> "\u00A3"
                "USD" -> "$"
                else -> this ?: ""
            }
        }
        Text(
            text = limitLabelText,
            modifier = Modifier.padding(horizontal = MaterialTheme.extendedTheme.spacing.horizontalPadding).padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = fontContentDarkInverted
        )
    }

}
