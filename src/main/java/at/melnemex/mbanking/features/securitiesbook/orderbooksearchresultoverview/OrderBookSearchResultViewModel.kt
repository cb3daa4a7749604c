/*
 * Holds the order book search result screen's state and starts loading it: the init block launches
 * an OrderBookLoader that reads savedState, securitiesRepository and accountService and writes
 * uiState and currentOrderBookFullQuerySetup. Screens observe uiStateFlow, a read-only view of the
 * same flow.
 */
package at.melnemex.mbanking.features.securitiesbook.orderbooksearchresultoverview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.melnemex.mbanking.business.models.OrderBookFullQuerySetup
import at.melnemex.mbanking.business.models.InvestmentPortfolioAccount
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker

import com.google.mlkit.vision.common.internal.navArgs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OrderBookSearchResultViewModel(
    savedStateHandle: SavedStateHandle,
    val errorHandler: ErrorHandler,
    securitiesRepository: SecuritiesRepository,
    val accountService: AccountServiceMarker,
) : ViewModel() {
    /**
     * Requires the injected repository to be an InvestmentOrderRepository; otherwise construction
     * throws ClassCastException.
     */
    val securitiesRepository = securitiesRepository as at.melnemex.mbanking.repositories.InvestmentOrderRepository
     val uiState: MutableStateFlow<OrderBookSearchResultOverviewState> = MutableStateFlow(
        OrderBookSearchResultOverviewState(
        ),
    )

    val uiStateFlow: StateFlow<OrderBookSearchResultOverviewState> = uiState.asStateFlow()

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val savedState: OrderBookSearchResultOverviewRouteNavArgs =
        navArgs(OrderBookSearchResultOverviewRouteNavArgs::class.java, savedStateHandle) as OrderBookSearchResultOverviewRouteNavArgs

    /**
     * Set by the loader; reading it before load assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentOrderBookFullQuerySetup: OrderBookFullQuerySetup

    /**
     * Runs after the property initialisers above, so the loader sees savedState and uiState set
     * even if viewModelScope starts it before the constructor returns.
     */
    init {

        val errHandler = ScreenExceptionHandler(this)
        val list = ArrayList<InvestmentPortfolioAccount>()
        // Exceptions thrown by load go to the ScreenExceptionHandler; the coroutine is cancelled
        // when the view model is cleared.
        viewModelScope.launch(context = errHandler) {
            OrderBookLoader(this@OrderBookSearchResultViewModel, list).load()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
