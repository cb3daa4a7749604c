/*
 * Backs the securities order summary screen by exposing a StateFlow of SecuritiesOrderSummaryState
 * and handling the confirm and dismiss actions from the UI. On creation it copies the order, trade
 * center, account, status and result out of the SecuritiesOrderStagingArgs. It then adds tax pots
 * from the repository's verifyOrder when a matching position exists. Confirm fetches the order
 * page for the stored result and hands its bytes to DownloadHelper, then publishes the saved file
 * as a CostTransparencyDocument. Dismiss clears the error, order and informations.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesordersummary

import at.melnemex.mbanking.business.models.CostTransparencyDocument
import com.google.mlkit.vision.common.internal.navArgs

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.melnemex.mbanking.R
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.features.securitiesorder.investorprofile.InvestorProfileViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderStagingArgs
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.services.download.DownloadHelper
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SecuritiesOrderSummaryViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val errorHandler: ErrorHandler,
    val securitiesRepository: InvestmentOrderRepository,
    val downloadService: DownloadHelper
) : ViewModel() {
    private val disposables = CompositeDisposable()
    /**
     * Starts with dotCount taken from the repository's state; all other fields keep the
     * SecuritiesOrderSummaryState defaults until init copies in the navigation arguments.
     */
    internal val mutableState = MutableStateFlow(SecuritiesOrderSummaryState(dotCount = securitiesRepository.state))
    val state = mutableState.asStateFlow()
    /**
     * The result is cast with as, so arguments of any other type throw ClassCastException when the
     * ViewModel is built.
     */
    private val navArgs: SecuritiesOrderStagingArgs = navArgs(SecuritiesOrderStagingArgs::class.java, savedStateHandle) as SecuritiesOrderStagingArgs

    /**
     * Passed to every launch here, so exceptions thrown inside those coroutines, including the one
     * in ConfirmAction, reach this handler.
     */
    private val exceptionHandler = ScreenExceptionHandler(this)

    init {
        viewModelScope.launch(exceptionHandler) {
            // Sets loading to false in the same update that fills in the order data.
            mutableState.update {
                it.copy(
                    transactionStatus = navArgs.transactionStatus,
                    order = navArgs.order,
                    tradeCenter = navArgs.tradeCenterDescription,
                    investmentAccount = navArgs.investmentAccount,
                    isCancelOrder = navArgs.isCancelOrder,
                    investmentOrderResult = navArgs.investmentOrderResult,
                    loading = false,
                    showLawInformation = navArgs.showLawInformation
                )
            }
        }
        // The tax lookup needs both the repository's verifyOrder and the order held in state at
        // this point; only the update launched above fills that order from the arguments.
        val verifyOrder = securitiesRepository.verifyOrder
        // Falls back to false when verifyOrder or its flag is null.
        val showTaxFields: Boolean = verifyOrder?.showTaxFields ?: false
        val order = mutableState.value.order
        if (verifyOrder != null && order != null) {
            // Takes the first existing position whose securityPositionId equals the order's; with
            // no match, taxPots and showTaxFields keep their earlier values.
            val position = verifyOrder.existingPositions.find { p -> p.securityPositionId == order.securityPositionId }
            position?.let { p ->
                mutableState.update {
                    it.copy(taxPots = p.taxPots, showTaxFields = showTaxFields)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases whatever Rx subscriptions the composite holds once the ViewModel is cleared.
        disposables.dispose()
    }

    fun handleAction(action: SecuritiesOrderSummaryBase) {
        when (action) {
            ConfirmAction -> {
                // Read from the navigation arguments rather than from state, so a DismissAction
                // that clears state does not change what Confirm downloads.
                val investmentOrderResult = navArgs.investmentOrderResult
                viewModelScope.launch(exceptionHandler) {
                    // A missing result throws inside the coroutine before downloadingPdf is set,
                    // so the failure reaches exceptionHandler carrying the
                    // transfer_download_failed text.
                    val order = investmentOrderResult
                        ?: throw Throwable(application.getString(R.string.transfer_download_failed))
                    mutableState.update {
                        it.copy(downloadingPdf = true)
                    }
                    // Fetches the order page by depot account number, host reference and host
                    // date; the returned name and data feed the saved file.
                    val result = securitiesRepository.fetchOrderPage(
                        order.depotAccountNumber,
                        order.hostReference,
                        order.hostDate
                    )
                    //downloading
                    val document = downloadService.saveAndOpen(result.name + ".pdf", "application/pdf", result.data)
                        .let {
                            // The !! throws NullPointerException if saveAndOpen returns no path.
                            CostTransparencyDocument(path = it!!)
                        }
                    mutableState.update {
                        // Clears the download flag and publishes the document in one update.
                        it.copy(downloadingPdf = false, costTransparencyDocument = document)
                    }
                }
            }

            DismissAction -> {
                // Replaces the state directly, resetting only error, order and informations; every
                // other field keeps its value.
                mutableState.value = mutableState.value.copy(error = null, order = null, informations = null)
            }
        }
    }
}
