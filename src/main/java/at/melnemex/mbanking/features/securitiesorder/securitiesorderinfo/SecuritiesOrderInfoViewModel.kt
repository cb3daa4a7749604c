/*
 * Keeps the securities order info screen's state in a MutableStateFlow and exposes it read-only
 * through uiStateFlow. Creating it fills the state from the navigation arguments, starts
 * listening, subscribes to the signing authorization devices and prefills tax pots. User actions
 * come in through onAction, and each launches a job or coroutine that gets this view model and
 * changes uiState through the internal setters. A fetched transaction result is stored first, and
 * AcceptOrderJob then clears the repository and sets ACCEPTED. Every launch shares one
 * ScreenExceptionHandler, and onCleared ends the listening and the subscription.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.AbstractInvestmentOrder
import at.melnemex.mbanking.business.networking.models.InvestmentOrderResult
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.models.AbstractTransactionResult
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import com.google.mlkit.vision.common.internal.navArgs
import io.github.muddz.styleabletoast.StyleableToast
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import SevenZip.Compression.LZMA.b_2

class SecuritiesOrderInfoViewModel(
    savedStateHandle: SavedStateHandle,
    internal val downloadManager: DownloadHelper,
    internal val errorHandler: ErrorHandler,
    repository: SecuritiesRepository,
    sessionEntryPoint: SessionEntryPoint?,
    wsService: WebSocketServiceImpl,
    internal val applicationHolder: b_2,
    application: Application
) : BaseTransactionViewModel(sessionEntryPoint, wsService) {

    internal val logger: Logger = LoggerFactory.getLogger(InvestorProfileViewModel::class.java)

    /**
     * Holds the device subscription made in init so that onCleared can dispose it.
     */
    private val disposables3 = CompositeDisposable()

    /**
     * This cast runs during construction, so a SecuritiesRepository that is not an
     * InvestmentOrderRepository makes construction throw ClassCastException.
     */
    internal val repository = repository as at.melnemex.mbanking.repositories.InvestmentOrderRepository

    /**
     * dotCount starts from the repository's state value.
     */
    internal val uiState = MutableStateFlow(
        SecuritiesOrderInfoState(dotCount = (repository as InvestmentOrderRepository).state)
    )
    val uiStateFlow: StateFlow<SecuritiesOrderInfoState> = uiState.asStateFlow()

    /**
     * Read from the SavedStateHandle; CostTransparencyDownloadJob takes the order from here.
     */
    internal val stagingArgs =
        navArgs(SecuritiesOrderStagingArgs::class.java, savedStateHandle) as SecuritiesOrderStagingArgs

    /**
     * Every launch in this class is given this handler.
     */
    private val coroutineErrorHandler = ScreenExceptionHandler(this)

    init {
        viewModelScope.launch(coroutineErrorHandler) {
            // Copies the staging arguments into the state once.
            StateRefreshCoroutine(this@SecuritiesOrderInfoViewModel).run()
        }

        startListening()

        // sessionEntryPoint must be a SessionManager and not null, or init throws; each callback
        // wraps this view model in a BigDataAgreementListener.
        disposables3.add(
            (sessionEntryPoint!! as SessionManager).getSigningAuthorizationDevices()
                .doOnSubscribe(BigDataAgreementListener(OrderInfoResultHandler(this, 1), 10))
                .doAfterTerminate(BigDataAgreementListener(this, 11))
                .subscribe(
                    BigDataAgreementListener(OrderInfoResultHandler(this, 2), 12),
                    BigDataAgreementListener(OrderInfoResultHandler(this, 3), 13)
                )
        )

        viewModelScope.launch(coroutineErrorHandler) {
            // Collects the transaction responses until viewModelScope is cancelled.
            TransactionResponseObserver(this@SecuritiesOrderInfoViewModel)()
        }

        // Prefill the tax pots from the existing position that matches the order
        val verifyOrder: AbstractInvestmentOrder? = (repository as InvestmentOrderRepository).verifyOrder
        // With no verify order, the tax fields stay hidden.
        val showTaxFields = verifyOrder?.showTaxFields ?: false
        val order = uiStateFlow.value.order
        // The prefill needs both a verify order and an order in state; if no existing position has
        // the order's securityPositionId, state is left as it is.
        if (verifyOrder != null && order != null) {
            val currentInvestmentPosition = verifyOrder.existingPositions.find { position -> position.securityPositionId == order.securityPositionId }
            if (currentInvestmentPosition != null) {
                uiState.update { current ->
                    current.copy(
                        taxPots = currentInvestmentPosition.taxPots,
                        showTaxFields = showTaxFields
                    )
                }
            }
        }
    }

    /**
     * Turns progressing on; CostTransparencyDownloadJob calls this before its download and turns
     * progressing off when it finishes.
     */
    internal fun setCompleted() {
        uiState.update { current ->
            current.copy(progressing = true)
        }
    }

    internal fun setStatus(newStatus: TransactionStatus) {
        uiState.update { current ->
            current.copy(transactionStatus = newStatus)
        }
    }

    internal fun setLoading(loading: Boolean) {
        uiState.update { current ->
            current.copy(loading = loading)
        }
    }

    /**
     * Resets only progressing; the failure path of FetchTransactionResultJob calls it and then
     * sets loading, status and error itself.
     */
    internal fun clearState() {

        uiState.update { current ->
            current.copy(progressing = false)
        }
    }

    /**
     * The job fetches on IO; on success it calls onTransactionResult, and any other exception sets
     * ERROR and keeps the exception in state.
     */
    override fun startTransaction(
        transactionId: String,
        transactionType: TransactionType
    ) {
        viewModelScope.launch(coroutineErrorHandler) {
            FetchTransactionResultJob(
                this@SecuritiesOrderInfoViewModel,
                transactionId,
                transactionType
            ).run()
        }
    }

    /**
     * The device is stored both in the base class field and in the UI state, so the screen can
     * show it.
     */
    override fun selectDevice(device: AuthorizationDevice) {
        selectedDevice = device
        uiState.update { current ->
            current.copy(selectedDevice = device)
        }
    }

    /**
     * stopListening pairs with the startListening call in init, and disposing ends the device
     * subscription.
     */
    override fun onCleared() {
        super.onCleared()
        stopListening()
        disposables3.dispose()
    }

    /**
     * The cast throws for a null result or for any type other than InvestmentOrderResult.
     */
    internal fun onTransactionResult(result: AbstractTransactionResult?) {
        logger.debug("ACCEPTED_ORDER_RESULT")
        val typedResult = result as InvestmentOrderResult
        uiState.update { current ->
            current.copy(investmentOrderResult = typedResult)
        }
        // The result is already in state before AcceptOrderJob clears the repository, so
        // DownloadAction can still find it.
        viewModelScope.launch(coroutineErrorHandler) {
            AcceptOrderJob(
                this@SecuritiesOrderInfoViewModel
            ).run()
        }
    }

    fun onAction(action: SecuritiesOrderInfoAction) {
        when (action) {
            ConfirmAction -> {
                viewModelScope.launch(coroutineErrorHandler) {
                    SendInvestmentOrderCoroutine(
                        this@SecuritiesOrderInfoViewModel
                    ).invoke()
                }
            }
            DownloadAction -> {
                // Download needs the result stored by onTransactionResult; without one, a long
                // error toast is shown instead.
                val investmentOrderResult = uiStateFlow.value.investmentOrderResult
                if (investmentOrderResult == null) {
                    val context: Context = applicationHolder.application
                    val errorText: String = context.getString(R.string.transfer_download_failed)

                    StyleableToast.makeText(
                        context,
                        errorText,
                        Toast.LENGTH_LONG,
                        R.style.stylabletoast_error,
                    ).show()
                } else {
                    viewModelScope.launch(coroutineErrorHandler) {
                        DownloadOrderDocumentCoroutine(
                            this@SecuritiesOrderInfoViewModel,
                            investmentOrderResult,
                        ).invoke()
                    }
                }
            }

            ProceedAction -> {
                    viewModelScope.launch(coroutineErrorHandler) {
                        CostTransparencyDownloadJob(
                            this@SecuritiesOrderInfoViewModel
                        ).run()
                    }
            }
            is UpdateOwnBoundPerform -> {
                // The flag is set on the state and then on a copy of the order, so the earlier
                // order object is not changed; order must not be null or this throws.
                uiState.value = uiState.value.copy(acceptedOwnBond = action.value)
                uiState.update { currentValue ->
                    val updatedOrder = currentValue.order!!.copy().apply {
                        acceptedOwnBond = action.value
                    }
                    currentValue.copy(order = updatedOrder)
                }
            }
            DismissAction -> {
                // Clears loading, error and progressing together and leaves status and results as
                // they are.
                uiState.value = uiState.value.copy(loading  = false,error = null,progressing = false)
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
