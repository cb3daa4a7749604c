/*
 * View model that reads its navigation arguments from the saved state and exposes a read-only
 * state flow to the screen. It starts loading the settlement accounts as soon as it is created.
 * The mutable flow is public so that the top-level loader function can update it directly.
 */
package at.melnemex.mbanking.features.investmentportfoliodetail

import com.google.mlkit.vision.common.internal.navArgs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.services.account.AccountService

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InvestmentPortfolioDetailViewModel @Inject constructor(
    val errorHandler: ErrorHandler,
    savedStateHandle: SavedStateHandle,
    // This service allows to fetch account details for each account in the portfolio settlement details.
    val accountService: AccountService

) : ViewModel() {

    /**
     * Written only by loadSettlementAccounts; the screen observes it through uiState.
     */
    val mutableState = MutableStateFlow(InvestmentPortfolioDetailState())
    val uiState: StateFlow<InvestmentPortfolioDetailState> = mutableState.asStateFlow()

    // Note that you can read arguments from "savedStateHandle" parameter through navigation.
    val navArgs: InvestmentPortfolioDetailNavArgs =
        navArgs(InvestmentPortfolioDetailNavArgs::class.java, savedStateHandle) as InvestmentPortfolioDetailNavArgs

    /**
     * Property initializers and init blocks run in declaration order, so navArgs is already set
     * when the loader launched here reads it. Exceptions thrown in the coroutine go to the
     * ScreenExceptionHandler built with this view model.
     */
    init {
        viewModelScope.launch(ScreenExceptionHandler(this)){
            loadSettlementAccounts(this@InvestmentPortfolioDetailViewModel)
        }
    }
}
