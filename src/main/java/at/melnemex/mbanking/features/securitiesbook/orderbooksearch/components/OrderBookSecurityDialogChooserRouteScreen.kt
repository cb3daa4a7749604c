package at.melnemex.mbanking.features.securitiesbook.orderbooksearch.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import at.melnemex.mbanking.business.models.InvestmentPortfolioSecurity
import at.melnemex.mbanking.features.main.ComposeLocals
import at.melnemex.mbanking.ui.component.containers.BaseScreen

import com.ramcosta.composedestinations.result.ResultBackNavigator

/**
 * Picks the security to filter the order book by; the pick (null for none) goes back through
 * [onResult].
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun OrderBookSecurityDialogChooserRouteScreen(
    investmentPortfolioSecurities: ArrayList<InvestmentPortfolioSecurity>,
    onResult: ResultBackNavigator<InvestmentPortfolioSecurity>,
    selectedInvestmentPortfolioSecurity: InvestmentPortfolioSecurity?,
) {
    BaseScreen("OrderBook Security Chooser Screen") { _, _ ->
        val appBarState = ComposeLocals.LocalStringProvider.current
        LaunchedEffect(Unit) { ResetStateEffect(appBarState) }
        OrderBookSecurityChooserScreen(ArrayList(investmentPortfolioSecurities), selectedInvestmentPortfolioSecurity) {
            (onResult as ResultBackNavigator<InvestmentPortfolioSecurity?>).navigateBack(it)
        }
    }
}
