package at.melnemex.mbanking.features.securitiesbook.orderbookinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.download.DownloadHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import SevenZip.Compression.LZMA.b_2

/**
 * Order book detail of one order: loads the prepared change of the order and its documents. The
 * state lives in uiStateFlow (uiState is the same flow); failures of the jobs land in its error.
 */
class OrderBookInfoViewModel(
    repository: SecuritiesRepository,
    val downloadService: DownloadHelper,
    val errorHandler: ErrorHandler,
    accountItemSlot: AccountServiceMarker,
    val applicationHolder: b_2,
) : ViewModel() {
    /** The repository must be an InvestmentOrderRepository; any other one throws here. */
    val securitiesRepository = repository as InvestmentOrderRepository
    val accountService = accountItemSlot as AccountService
    val uiStateFlow = MutableStateFlow(OrderBookInfoUiState())
    val uiState = uiStateFlow
    private val exceptionHandler = ScreenExceptionHandler(this)

    /** Shows [state], an order of the depot [account]; the screen calls this with its arguments. */
    fun load(state: at.melnemex.mbanking.business.models.InvestmentOrderState, account: at.melnemex.mbanking.models.Account) {
        uiStateFlow.update { it.copy(investmentOrderState = state, investmentPortfolioAccount = account as? at.melnemex.mbanking.business.models.InvestmentPortfolioAccount) }
    }

    fun onAction(action: OrderBookInfoAction) {
        // Every action needs a loaded order; before that, nothing is done.
        val orderState = uiStateFlow.value.investmentOrderState
        when (action) {
            is PrepareState -> if (orderState != null) {
                viewModelScope.launch(exceptionHandler) {
                    LoadPreparedOrderJob(
                        this@OrderBookInfoViewModel,
                        action.investmentOrderChangeType,
                        orderState.depotAccountNumber.orEmpty(),
                        orderState.description1.orEmpty(),
                        orderState.description2.orEmpty(),
                        orderState.tradeCenterDescription.orEmpty(),
                        orderState.orderId ?: 0,
                        orderState.orderDate?.timeInMillis ?: 0L,
                    )
                }
            }
            OrderBookInfoNavigateAction -> if (orderState != null) {
                viewModelScope.launch(exceptionHandler) { LoadDetailDocumentJob(this@OrderBookInfoViewModel, orderState) }
            }
            OrderBookInfoDismissAction -> if (orderState != null) {
                viewModelScope.launch(exceptionHandler) { LoadInvoiceDocumentJob(this@OrderBookInfoViewModel, orderState) }
            }
            DismissErrorAction -> uiStateFlow.update { it.copy(error = null, progressing = false) }
            PreparedOrderHandled -> uiStateFlow.update { it.copy(preparedInvestmentOrder = null) }
        }
    }
}
