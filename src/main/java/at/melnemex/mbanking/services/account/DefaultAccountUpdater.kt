package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.errors.custom.UpdateAccountError
import at.melnemex.mbanking.models.Account

class DefaultAccountUpdater(
    private val viewModel: AccountService,
    private val accountNumber: String,
    private val defaultAccount: Boolean,
    private val accountOwner: String,
) {
    suspend fun update(): Account? =
        viewModel.fetchAccount(accountNumber)?.also {
            try {
                viewModel.networkService.updateAccountConfiguration(
                    accountNumber,
                    defaultAccount,
                    accountOwner,
                )
            } catch (e: Exception) {
                throw UpdateAccountError()
            }
            // Runs only after the network call succeeded. It clears the first cached default
            // before applying the new flag to the target, when the new flag is set.
            if (defaultAccount) viewModel.accountCache.firstOrNull { it.isDefaulAccount }?.isDefaulAccount = false
            viewModel.accountCache.firstOrNull { it.number == accountNumber }?.let {
                it.isDefaulAccount = defaultAccount
                it.accountOwner = accountOwner
            }
        }
}
