/*
 * Saves the description and main-account flag for the selected account, then starts a reload of
 * the account list. The state is first set to loading with an empty list, which also disables the
 * account card. The reload runs in its own coroutine, so accountUpdatedOnce is set without waiting
 * for it, and isLoading becomes false only when the reload finishes.
 */
package at.melnemex.mbanking.features.accountsettings

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SaveSettingsCoroutine(
    private val viewModel: AccountSettingsViewModel,
    private val description: String
) {
    suspend fun run() {
        // set "waiting" indicator
        viewModel._uiState.update {
            viewModel._uiState.value.copy(
                isLoading = true,
                accounts = emptyList(),
                accountDescription = description
            )
        }

        val selectedAccount = viewModel._uiState.value.selectedAccount
        // Requires a selected account; with none, this throws NullPointerException before any
        // update is sent.
        val accountId = selectedAccount?.number!!

        // Yields false unless the flag is exactly true.
        val isMainAccount = viewModel._uiState.value.isMainAccount == true

        // The description is stored in state untrimmed but saved trimmed, so "  Rent " is sent as
        // "Rent".
        viewModel.accountService.defaultAccountUpdater(
            accountId = accountId,
            isMainAccount = isMainAccount,
            description = description.trim()
        )

        val showAlert = true
        ReloadAccountsCoroutine(viewModel = viewModel, showAlert).let {
            // The launch goes through the view model's exception handler, so a failed reload is
            // passed to that handler rather than to this run call.
            viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                it.run()
            }
        }

        viewModel._uiState.update {
            viewModel._uiState.value.copy(
                accountUpdatedOnce = true
            )
        }
    }

}
