/*
 * Holds the account settings screen state and exposes it read-only through uiStateFlow. On
 * creation it launches two coroutines in viewModelScope: one loads the default account into the
 * state, the other reloads accounts. Both use the same exception handler. UI events all pass
 * through handleAction, which selects an account, saves text settings, sets the main-account flag,
 * edits the description or clears errors. updateAccountState derives the leading-account label and
 * checkbox state using canSetAsLeadingAccount.
 */
package at.melnemex.mbanking.features.accountsettings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.account.findDefaultAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import SevenZip.Compression.LZMA.b_2

class AccountSettingsViewModel(
    private val application: Application,
    accountService: AccountServiceMarker,
    internal val compression: b_2,
    private val errorHandler: ErrorHandler
) :
    ViewModel() {

    /**
     * The injected marker must really be an AccountService, or this cast throws ClassCastException
     * while the view model is being built.
     */
    internal val accountService = accountService as AccountService
    internal val _uiState = MutableStateFlow(AccountSettingsUiState())
    val uiStateFlow = _uiState.asStateFlow()

    /**
     * This one handler is shared by every coroutine the view model launches, so loading, reloading
     * and saving failures all take the same path.
     */
    internal val exceptionHandler = ScreenExceptionHandler(this)

    init {
        viewModelScope.launch(exceptionHandler) {
            // If no default account is found, nothing is updated and the state keeps its initial
            // values.
            this@AccountSettingsViewModel.accountService.findDefaultAccount()?.let { account ->
                LOG.debug("found default account $account")
                updateAccountState(account)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            ReloadAccountsCoroutine(this@AccountSettingsViewModel, false).run()
        }
    }

    fun handleAction(action: AccountSettingsUiAction) {
        when (action) {
            is AccountSelected -> {
                val selectedAccount = action.account
                LOG.debug("account selected ${selectedAccount.accountName}")
                updateAccountState(account = selectedAccount)
            }

            is AccountSettingsTextAction -> {
                LOG.debug("text action changed ${action.message}")
                // A null message is ignored. A non-null one is saved in its own coroutine, so
                // handleAction returns before saving finishes.
                action.message?.let { message ->
                    viewModelScope.launch(exceptionHandler) {
                        SaveSettingsCoroutine(this@AccountSettingsViewModel, message).run()
                    }
                }
            }

            is AccountSettingsFlagAction -> {
                LOG.debug("checkbox action changed ${action.enabled}")
                _uiState.update { _uiState.value.copy(isMainAccount = action.enabled) }
            }

            is DescriptionChanged -> {
                LOG.debug("description text changed '${action.description}'")
                // Only text strictly shorter than the limit is accepted. With a maximum of 50, a
                // 49-character description is stored, while a 50-character one is dropped and the
                // previous text stays.
                if (action.description.length < _uiState.value.accountDescriptionMaxLength) {
                    _uiState.update { _uiState.value.copy(accountDescription = action.description) }
                }
            }
            DismissError -> {
                LOG.debug("dismissing error")
                _uiState.update {
                    it.copy(isLoading = false, error = null)
                }
            }
        }
    }

    private fun updateAccountState(account: Account) {
        LOG.debug(
            "updating account state {} {} {}",
            account.accountName,
            account.isDefaulAccount,
            account.accountDescription
        )
        // The account is stored first because canSetAsLeadingAccount reads selectedAccount from
        // the state; in the reverse order the previously selected account would be judged.
        _uiState.update { it.copy(selectedAccount = account) }
        val isMainAccount = account.isDefaulAccount
        val canSetAsLeadingAccount = canSetAsLeadingAccount()
        val accountDescription = account.accountOwner
        val accountCheckboxEnabled = !account.isDefaulAccount && this.canSetAsLeadingAccount()
        val mainAccountLabel =
            if (isMainAccount) application.getString(R.string.account_configuration_leading_account_already_set_label)
            else if (canSetAsLeadingAccount()) application.getString(R.string.account_configuration_leading_account_label)
            else application.getString(R.string.account_configuration_leading_account_not_available_label)
        _uiState.update {
            _uiState.value.copy(
                isMainAccount = isMainAccount,
                isDefaultAccountAvailable = canSetAsLeadingAccount,
                mainAccountLabel = mainAccountLabel,
                accountDescription = accountDescription,
                accountCheckboxEnabled = accountCheckboxEnabled
            )
        }
    }

    /**
     * Returns false when no account is selected. Otherwise the account must allow a default
     * account and be transferable or a settlement creditor: available and transferable gives true,
     * while available but neither gives false.
     */
    fun canSetAsLeadingAccount(): Boolean {
        return _uiState.value.selectedAccount?.let { account ->
            account.defaultAccountAvailable && (account.transferable || account.settlementCreditor)
        } ?: false
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(AccountSettingsViewModel::class.java)
    }
}
