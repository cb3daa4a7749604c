/*
 * Loads the signing devices and the investor profile when created, publishes screen state through
 * a read-only StateFlow and handles the screen's actions: renewing the profile, opening a profile
 * document as a PDF and dismissing an error. A renewal has two stages. renewProfile sends the
 * selected device's id and stores the returned text reference as transactionId. startTransaction
 * then fetches the transaction result and hands it to onTransactionSuccess, which sets
 * renewResult. Two separate flags track busy state: loading covers the initial profile load, and
 * progressing covers user actions.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import SevenZip.Compression.LZMA.b_2

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestorProfileDocument
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ScreenExceptionHandler
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.AbstractTransactionResult
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SecuritiesRepository
import at.melnemex.mbanking.services.account.AccountServiceMarker
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel

import io.github.muddz.styleabletoast.StyleableToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class InvestorProfileViewModel(
    private val downloadService: DownloadHelper,
    securitiesRepository: SecuritiesRepository,
    internal val sessionService: SessionEntryPoint?,
    webSocketService: WebSocketServiceImpl,
    internal val application: Application,
    private val accountService: AccountServiceMarker,
    private val appContext: b_2,
    val errorHandler: ErrorHandler
) : BaseTransactionViewModel(sessionService, webSocketService) {
    /**
     * The constructor parameter is cast here, so passing a repository that is not an
     * InvestmentOrderRepository throws ClassCastException when the view model is constructed.
     */
    internal val securitiesRepository = securitiesRepository as at.melnemex.mbanking.repositories.InvestmentOrderRepository

    internal val logger: Logger = LoggerFactory.getLogger(InvestorProfileViewModel::class.java)

    /**
     * Only this class writes the mutable flow; observers get the read-only uiStateFlow view of the
     * same state.
     */
    internal val uiState = MutableStateFlow(InvestorProfileState())
    val uiStateFlow: StateFlow<InvestorProfileState> = uiState.asStateFlow()
    /**
     * Every coroutine launched in this class is given this handler, so exceptions that escape the
     * coroutine bodies end up here, including the one renewProfile rethrows.
     */
    private val exceptionHandler = ScreenExceptionHandler(this)

    /**
     * The two loads and the watch of the renewal's socket events run as independent coroutines, so a failure in one does not cancel the others.
     */
    init {
        startListening()
        viewModelScope.launch(exceptionHandler) {
            loadDevices()
        }
        viewModelScope.launch(exceptionHandler) {
            loadInvestorProfile()
        }
        viewModelScope.launch(exceptionHandler) {
            ObserveTransactionResponseCoroutine(this@InvestorProfileViewModel)
        }
    }

    /**
     * Takes only the first emission of the signable-devices flow, collected on the IO dispatcher.
     * A single device is selected automatically: one device is preselected, while zero or two
     * leave the choice to the user.
     */
    private suspend fun loadDevices() {
        val devices = withContext(Dispatchers.IO) {
            SignableDevicesFlowCoroutine(this@InvestorProfileViewModel).first()
        }
        uiState.update {
            it.copy(devices = ArrayList(devices))
        }
        if (devices.size == 1) selectDevice(devices.first())
    }

    private suspend fun loadInvestorProfile() {
        // The finally block resets loading even when getInvestorProfile throws; the exception then
        // propagates to the coroutine's handler.
        setLoading(true)
        try {
            val profile = securitiesRepository.getInvestorProfile()
            uiState.update {
                it.copy(investorProfile = profile)
            }
        } finally {
            setLoading(false)
        }
    }

    internal fun setLoading(isLoading: Boolean) = uiState.update { it.copy(loading = isLoading) }

    internal fun showLoading() = uiState.update { it.copy(progressing = true) }

    fun clearLoading() = uiState.update { it.copy(progressing = false) }

    /**
     * On failure an error toast is built from the exception with ErrorUtils. The finally block
     * clears progressing whether the fetch succeeds or fails.
     */
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        viewModelScope.launch(exceptionHandler) {
            try {
                val result =
                    securitiesRepository.fetchTransactions(transactionId, transactionType)
                onTransactionSuccess(result)
            } catch (e: Exception) {
                e.fillInStackTrace()
                clearLoading()
                val context = appContext.application
                StyleableToast.makeText(
                    context,
                    ErrorUtils.getErrorMessage(
                        context,
                        e
                    ),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error
                ).show()
            } finally {
                clearLoading()
            }
        }
    }

    /**
     * The result argument is not read. The method requires a non-null sessionService that is a
     * SessionManager whose provider yields an InvestmentOrderRepository, and an accountService
     * that is an AccountService; otherwise the casts throw before renewResult is set.
     */
    fun onTransactionSuccess(result: AbstractTransactionResult) {
        val message =
            application.getString(R.string.investor_profile_extend_success)

        appContext.showMessage(message)

        ((sessionService!! as SessionManager).accountServiceProvider2.get() as InvestmentOrderRepository).clear()
        (accountService as AccountService).startLoading()

        uiState.update {
            it.copy(renewResult = true)
        }

    }

    /**
     * Each action is dispatched by type; the two network-bound actions run in their own coroutines
     * so this call returns at once.
     */
    fun handleAction(action: InvestorProfileMarker) {

        when (action) {
            RenewAction -> {
                viewModelScope.launch(exceptionHandler) {
                    renewProfile()
                }
            }
            is OpenPdfPerform -> {
                viewModelScope.launch(exceptionHandler) {
                    showLoading()
                    val pdf: InvestorProfileDocument =
                        securitiesRepository.getInvestorProfileDocument(action.investorProfileDocumentType)

                    // The file is saved as the document name plus ".pdf", and the returned path is
                    // written back onto the matching document below.
                    val filePath = downloadService.saveAndOpen(
                        "${pdf.name}.pdf",
                        "application/pdf",
                        pdf.data
                    )

                    // Requires the profile to have loaded already; a null profile throws, and
                    // progressing then stays set because the reset happens only in the update
                    // below.
                    val currentProfile = uiState.value.investorProfile!!
                    // Every document whose type equals the requested type gets the new filePath;
                    // all others are kept unchanged.
                    val updatedDocuments = currentProfile.documents.map { doc ->
                        if (doc.type == action.investorProfileDocumentType) doc.copy(filePath = filePath) else doc
                    }
                    val updatedDocProfile = currentProfile.copy(documents = updatedDocuments)
                    uiState.update {
                        it.copy(investorProfile = updatedDocProfile, progressing = false)
                    }
                }
            }
            DismissErrorAction -> {
                // Clears both the error and the progressing flag in one assignment.
                uiState.value = uiState.value.copy(progressing = false, error = null)
            }
        }
    }

    override fun selectDevice(device: AuthorizationDevice) {
        // The device is stored both in the inherited field that renewProfile reads and in the UI
        // state.
        selectedDevice = device
        uiState.update { it.copy(selectedDevice = device) }
    }

    private suspend fun renewProfile() {
        showLoading()
        try {
            // With no device selected, an empty id is sent. On success progressing remains set; it
            // is cleared in the finally block of startTransaction.
            transactionId = securitiesRepository.renewInvestorProfile(selectedDevice?.id.orEmpty()).textReference
        } catch (e: Exception) {
            // progressing is cleared before rethrowing, so the screen is not left busy while the
            // handler receives the error.
            clearLoading()
            throw e
        }
    }
}
