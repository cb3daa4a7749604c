/*
 * Resolves one portfolio settlement account into an Account through the view model's account
 * service.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import at.melnemex.mbanking.business.models.PortfolioSettlementAccount
import at.melnemex.mbanking.models.Account

suspend fun lookUpSettlementAccount(
    settlementAccount: PortfolioSettlementAccount,
    viewModel: InvestmentPortfolioDetailViewModel
): Account? {

    // Without an account number there is nothing to fetch, so null is returned and the caller
    // drops the entry.
    val accountNumber = settlementAccount.accountNumber ?: return null
    val fetchedAccount = viewModel.accountService.fetchAccount(accountNumber)

    return fetchedAccount
}
