/*
 * Holds the securities selection form state as a MutableStateFlow and combines it with the account
 * service's state flow into the read-only uiState, which re-resolves the portfolio account against
 * the account cache. onAction is the single entry point. It launches the load and submit
 * coroutines, which call back into showLoading, hideLoading, selectAccount and mutableUiState, and
 * it performs direct state edits for the remaining actions. Failures in launched coroutines go to
 * a ScreenExceptionHandler built on this view model.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SecuritiesSelectionFormViewModel(
    stateHandle: SavedStateHandle,
    private val errorHandler: ErrorHandler,
    repository: SecuritiesRepository,
    val accountService: AccountServiceMarker,
) : ViewModel() {
    val repository = repository as at.melnemex.mbanking.repositories.InvestmentOrderRepository
    /**
     * When non-null, this value takes priority both in the account resolution in init and in the
     * preselection done by LoadTransferableAccountsCoroutine.
     */
    var selectedAccount: InvestmentPortfolioAccount? = null
    val uiState: StateFlow<SecuritiesSelectionFormUiState>
    /**
     * The initial dotCount comes from the repository's state, the same field that
     * ConfirmBailInAction later sets to 3 or 4.
     */
    val mutableUiState = MutableStateFlow(
        SecuritiesSelectionFormUiState(dotCount = (repository as InvestmentOrderRepository).state)
    )

    init {
        // Combines the form state with the account service state
        uiState = combine(
            mutableUiState,
            (accountService as AccountService).stateFlow,
        ) { state, accountModel ->
            val selectedAccount = selectedAccount
            val previousPortfolioAccount = state.portfolioAccount
            // An explicit selection is looked up by number in the account cache. A cache miss
            // yields null in uiState, while mutableUiState keeps its account.
            val matchingAccount = if (selectedAccount != null) {
                (accountService as AccountService).accountCache.filterIsInstance<InvestmentPortfolioAccount>().firstOrNull { it.number == selectedAccount.number }
            } else if (previousPortfolioAccount != null) {
                // A default account is kept as is while the investor profile is not extendable.
                // Otherwise the account is re-read from the cache so that it reflects refreshed
                // data.
                if (previousPortfolioAccount.isDefaulAccount && !accountModel.isExtendableInvestorProfile) {
                    previousPortfolioAccount
                } else {
                    (accountService as AccountService).accountCache.filterIsInstance<InvestmentPortfolioAccount>().firstOrNull { it.number == previousPortfolioAccount.number }
                }
            } else {
                null
            }
            state.copy(portfolioAccount = matchingAccount)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,  // Define when to start/stop collecting the flow
            // Define the initial value of the StateFlow
            SecuritiesSelectionFormUiState(),
        )
    }

    internal fun showLoading() {
        mutableUiState.value = mutableUiState.value.copy(isLoading = true)
    }

    internal fun hideLoading() {
        mutableUiState.value = mutableUiState.value.copy(isLoading = false)
    }

    /**
     * Exceptions thrown inside coroutines launched with this handler, such as
     * NoTransferableAccountsException, are passed to ScreenExceptionHandler.
     */
    private val coroutineHandler = ScreenExceptionHandler(this)

    fun onAction(action: SecuritiesSelectionFormBase) {
        when (action) {
            LoadAccountsAction -> viewModelScope.launch(coroutineHandler) {
                LoadTransferableAccountsCoroutine(this@SecuritiesSelectionFormViewModel).load()
            }
            DismissAction -> mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                preparedInvestmentOrder = null,
            )
            RetryAction -> mutableUiState.value = mutableUiState.value.copy(
                isLoading = false,
                error = null,
            )
            ConfirmBailInAction -> {
                viewModelScope.launch(coroutineHandler) {
                    with(SubmitOrderCoroutine(this@SecuritiesSelectionFormViewModel)) {
                        submit()
                    }
                }
                // Both flags must be non-null to reach 4. For example, false and true gives 4,
                // false and false gives 3, and any null, including a missing
                // preparedInvestmentOrder, gives 3.
                val showBailInInfo = uiState.value.preparedInvestmentOrder?.showBailInInfo
                val showOrderDefaultText = uiState.value.preparedInvestmentOrder?.showOrderDefaultText

                with(repository as InvestmentOrderRepository) {
                    // 4 when bail-in info or the order default text is to be shown, else 3
                    state = if (showBailInInfo != null && showOrderDefaultText != null &&
                        (showBailInInfo || showOrderDefaultText)
                    ) {
                        4
                    } else {
                        3
                    }
                }
            }
            // Hides the expiry dialog and restarts account loading. The fresh account data reaches
            // uiState through the service's stateFlow, which is combined in init.
            RefreshPortfolioAction -> {
                mutableUiState.value = mutableUiState.value.copy(displayExpiryDialog = false)
                (accountService as AccountService).startLoading()
            }
            is SetSelectedSecurity -> mutableUiState.value = mutableUiState.value.copy(selectedSecurity = action.security)
            is SetSelectedAccount -> {
                selectAccount(action.account)
            }
        }
    }

    /**
     * The comparison uses the combined uiState rather than mutableUiState. An account equal to the
     * currently resolved one therefore causes no write and no new emission.
     */
    fun selectAccount(account: InvestmentPortfolioAccount) {
        val previous = uiState.value.portfolioAccount
        if (previous != account) {
            mutableUiState.value = mutableUiState.value.copy(portfolioAccount = account)
        }
    }
}
