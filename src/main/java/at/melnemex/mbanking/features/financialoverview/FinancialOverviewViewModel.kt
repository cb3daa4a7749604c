/*
 * Loads and exposes the financial overview state. Actions arrive through onAction and write into
 * the private uiState. Screens read stateFlow, which merges uiState with the account service's own
 * state. Loading runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package at.melnemex.mbanking.features.financialoverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.services.account.AccountService
import SevenZip.Compression.LZMA.b_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FinancialOverviewViewModel(
    private val accountService: AccountService,
    val errorHandler: ErrorHandler,
    val decoder: b_2?,
) : ViewModel() {

    /**
     * Only onAction writes this. Readers should use stateFlow, because the info box fields here
     * are replaced there.
     */
    internal val uiState = MutableStateFlow(FinancialOverviewUiState())

    /**
     * Each emission from either flow takes the info box fields (texts, extendable flag, visibility)
     * from the service's state; the accounts grouping comes from uiState.
     */
    val stateFlow: StateFlow<FinancialOverviewUiState> = combine(uiState, accountService.stateFlow) { value, serviceValue ->
        value.copy(
            headerInfoBox = serviceValue.headerInfoBox, descriptionInfoBox = serviceValue.descriptionInfoBox, showInfoBox = serviceValue.showInfoBox,
            isExtendableInvestorProfile = serviceValue.isExtendableInvestorProfile,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FinancialOverviewUiState())

    /**
     * Passed as the launch context, so failures thrown inside the load coroutine reach this
     * handler.
     */
    private val accountSettingsListener = ScreenExceptionHandler(this)

    fun onAction(action: FinancialOverviewPlaceholder) {
        when (action) {
            LoadAccountsAction -> {
                viewModelScope.launch(accountSettingsListener) {
                    // Set before the suspending call so the screen shows progress while the
                    // service works.
                    uiState.update { it.copy(progressing = true) }
                    val grouped = accountService.getAccountItemsToCache()
                    // If the service call throws, this update is skipped and progressing stays
                    // true until DismissErrorAction clears it.
                    uiState.update { it.copy(accountHeaderGrouped = grouped, progressing = false) }
                }
            }
            RefreshAccountsAction -> {
                // Runs synchronously on the caller's thread. The reload itself is left to the
                // service, which is not awaited here.
                uiState.update { it.copy(showInfoBox = false, progressing = false) }
                accountService.startLoading()
            }
            DismissErrorAction -> {
                // Also resets progressing, which covers the case where a failed load left it set.
                uiState.value = uiState.value.copy(error = null, progressing = false)
            }
        }
    }

}
