/*
 * Requests a buy order for the view model's security and portfolio account, then stores the
 * returned prepared order in the shared mutable state. That field is what
 * PreparedOrderNavigationEffect needs before it will navigate.
 */
package at.melnemex.mbanking.features.securitydetails

import at.melnemex.mbanking.business.models.InvestmentOrderOperation
import at.melnemex.mbanking.business.models.InvestmentOrderType
import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import kotlinx.coroutines.flow.update

class LoadInvestmentOrderEffect(private val viewModel: SecurityDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableState.update { it.copy(isProgressing = true) }
        val extractedAccountNumber = viewModel.portfolioAccount.number
        val security = viewModel.security
        // isin and securityId must be non-null here, because each !! throws before any request is
        // made.
        val response = viewModel.securitiesRepository.placeOrder(
            accountNumber = extractedAccountNumber,
            isin = security.isin!!,
            securityIdScheme = PortfolioSecurityIdScheme.ISIN,
            operation = InvestmentOrderOperation.CREATE,
            type = InvestmentOrderType.BUY,
            securityId = security.securityId!!
        )
        viewModel.mutableState.update { it.copy(preparedInvestmentOrder = response as at.melnemex.mbanking.business.models.PreparedInvestmentOrder) }
        // isProgressing is cleared in a separate update after the order is stored, so progress
        // never reads finished while the order is still absent.
        viewModel.mutableState.update { it.copy(isProgressing = false) }
    }
}
