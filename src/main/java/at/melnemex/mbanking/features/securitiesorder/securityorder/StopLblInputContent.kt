/*
 * Shows a centred currency or unit label for the current investment order, taken from the order's
 * trade center price unit or, when that is null, from the portfolio security's purchase unit. USD,
 * EUR and GBP are shown as their symbols and any other code as raw text. Nothing is drawn when
 * both sources are null or blank.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import at.melnemex.mbanking.ui.theme.extendedTheme
import at.melnemex.mbanking.ui.theme.getFontContentDarkInverted

class StopLblInputContent(
    private val state: SecurityOrderState,
) {
    @Composable
    operator fun invoke() {
        val self = state
        val tradeCenterPriceUnit = self.currentInvestmentOrder.tradeCenterPriceUnit
        val currentInvestmentOrder = self.currentInvestmentOrder
        // The label appears when either source is non-blank. Example: tradeCenterPriceUnit null
        // and purchaseUnit "EUR" shows "€". The pick below skips only null, so a blank
        // tradeCenterPriceUnit still takes precedence over purchaseUnit.
        if (!tradeCenterPriceUnit.isNullOrBlank() || !currentInvestmentOrder.investmentPortfolioSecurity?.purchaseUnit.isNullOrBlank()) {
            // Horizontal padding comes from the theme, and an extra 4 dp is added on top.
            val modifier = Modifier.padding(horizontal = MaterialTheme.extendedTheme().dimensions.horizontalPadding, vertical = 0.dp).padding(top = 4.dp)
            val textAlign = androidx.compose.ui.text.style.TextAlign.Center
            val text =
                when (
                    currentInvestmentOrder.tradeCenterPriceUnit
                        ?: currentInvestmentOrder.investmentPortfolioSecurity?.purchaseUnit
                ) {
                    "USD" -> {
                        "$"
                    }

                    "EUR" -> {
                        "€"
                    }

                    "GBP" -> {
                        "£"
                    }

                    else -> {
                        // Other codes are shown unchanged; the final "" applies only when both
                        // values are null, which the check above already excludes.
                        currentInvestmentOrder.tradeCenterPriceUnit
                            ?: (
                                currentInvestmentOrder.investmentPortfolioSecurity
                                    ?.purchaseUnit ?: ""
                                )
                    }
                }
            androidx.compose.material3.Text(
                text = text,
                modifier = modifier,
                textAlign = textAlign,
                style = getFontContentDarkInverted(),
            )
        }
        return
    }
}
