/*
 * Requests a buy order preview from the repository's placeOrder for the selected portfolio
 * account's display number and the selected security. The ISIN is passed both as the security id
 * and as the isin, and a missing ISIN becomes an empty string. Without a selected account or
 * security the non-null assertions throw, and the result is cast to PreparedInvestmentOrder.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.PreparedInvestmentOrder
import at.melnemex.mbanking.repositories.InvestmentOrderRepository

class PreviewBuyOrderCoroutine(private val viewModel: SecuritiesSelectionFormViewModel) {
    suspend fun preview(): PreparedInvestmentOrder {
        with(viewModel.repository as InvestmentOrderRepository) {
            return placeOrder(
                accountNumber = viewModel.uiState.value.portfolioAccount?.accountNumberDisplay!!,
                securityId = viewModel.uiState.value.selectedSecurity!!.isin ?: "",
                securityIdScheme = PortfolioSecurityIdScheme.ISIN,
                operation = InvestmentOrderOperation.CREATE,
                type = InvestmentOrderType.BUY,
                isin = viewModel.uiState.value.selectedSecurity!!.isin ?: "",
            ) as PreparedInvestmentOrder
        }
    }
}
