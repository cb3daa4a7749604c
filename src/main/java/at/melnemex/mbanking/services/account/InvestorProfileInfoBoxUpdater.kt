/*
 * Derives investor-profile info box texts from a list of accounts and writes them into the
 * service's state flow. Only investment portfolio accounts count. Expired beats soon and
 * extendable beats not, and the box shows only when a profile isn't OK and the service isn't
 * loading.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.business.models.InvestorProfileStateType
import at.melnemex.mbanking.models.Account
import kotlinx.coroutines.flow.update

class InvestorProfileInfoBoxUpdater(
    private val accounts: List<Account?>,
    private val viewModel: AccountService,
) {
    suspend fun update() {
        // filterIsInstance drops nulls and other account types, so with none left, both flags are
        // false and both texts empty.
        val investorProfileAccounts = accounts.filterIsInstance<InvestmentPortfolioAccount>()
        // If some profile were in a non-OK state other than EXPIRED or SOON, the box would show
        // with empty texts from the else branch.
        val showInfoBox =
            investorProfileAccounts.any { account ->
                account.disposerInvestorProfileStateType !=
                    InvestorProfileStateType.OK
            }

        // This flag covers every portfolio account, not just the one that chose the texts.
        val investorProfileExtendable =
            investorProfileAccounts.any { account -> account.investorProfileExtendable }

        val application = viewModel.application
        val (headerInfoBox, descriptionInfoBox) =
            when {
                // When takes the first true branch, so one EXPIRED extendable account plus one
                // SOON account yields the expired-extendable texts.
                investorProfileAccounts.any { account ->
                    account.disposerInvestorProfileStateType == InvestorProfileStateType.EXPIRED &&
                        account.investorProfileExtendable
                } ->
                    application.getString(R.string.investor_profile_infobox_expired_extendable_title) to
                        application.getString(R.string.investor_profile_infobox_expired_extendable_description)
                investorProfileAccounts.any { account ->
                    account.disposerInvestorProfileStateType == InvestorProfileStateType.EXPIRED &&
                        !account.investorProfileExtendable
                } ->
                    application.getString(R.string.investor_profile_infobox_expired_not_extendable_title) to
                        application.getString(R.string.investor_profile_infobox_expired_not_extendable_description)
                investorProfileAccounts.any { account ->
                    account.disposerInvestorProfileStateType == InvestorProfileStateType.SOON &&
                        account.investorProfileExtendable
                } ->
                    application.getString(R.string.investor_profile_infobox_soon_extendable_title) to
                        application.getString(R.string.investor_profile_infobox_soon_extendable_description)
                investorProfileAccounts.any { account ->
                    account.disposerInvestorProfileStateType == InvestorProfileStateType.SOON &&
                        !account.investorProfileExtendable
                } ->
                    application.getString(R.string.investor_profile_infobox_soon_not_extendable_title) to
                        application.getString(R.string.investor_profile_infobox_soon_not_extendable_description)
                else -> "" to ""
            }

        // update may rerun the lambda under contention, and copy binds these four values by
        // position to the state's first constructor parameters.
        viewModel.state.update { current ->
            current.copy(
                headerInfoBox,
                descriptionInfoBox,
                investorProfileExtendable,
                showInfoBox && !viewModel.loading,
            )
        }
    }
}
