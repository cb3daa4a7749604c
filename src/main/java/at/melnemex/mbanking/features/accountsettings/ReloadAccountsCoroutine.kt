/*
 * Fetches the account list again, ends the loading state and, when asked, shows a save-success
 * message.
 */
package at.melnemex.mbanking.features.accountsettings

import at.melnemex.mbanking.R

import kotlinx.coroutines.flow.update

class ReloadAccountsCoroutine(
    private val viewModel: AccountSettingsViewModel,
    private val showAlert: Boolean
) {
    suspend fun run() {
        val accounts =
            viewModel.accountService
                .fetchAccounts(showAlert)
        // Only isLoading and accounts are replaced; every other field of the current state is
        // kept.
        viewModel._uiState.update {
            viewModel._uiState.value.copy(
                isLoading = false,
                accounts = accounts
            )
        }
        // The message appears only after the list has been stored.
        if (showAlert) {
            viewModel.compression.showMessage(R.string.account_configuration_save_success)
        }
    }
}
