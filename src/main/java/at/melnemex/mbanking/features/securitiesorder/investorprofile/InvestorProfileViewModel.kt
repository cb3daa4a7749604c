package at.melnemex.mbanking.features.securitiesorder.investorprofile

import android.app.Application
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import SevenZip.Compression.LZMA.b_2

import at.melnemex.mbanking.R
import at.melnemex.mbanking.business.models.InvestorProfileDocument
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.features.accountsettings.ViewModelExceptionHandler
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.AbstractTransactionResult
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.RepositoryMarker
import at.melnemex.mbanking.services.account.AccountItemSlot
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel

import io.github.muddz.styleabletoast.a_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Backs the investor profile screen: loads devices and the profile, renews the profile and opens
 * its PDF documents.
 */
class InvestorProfileViewModel(
    private val downloadService: DownloadHelper,
    private val securitiesRepository: RepositoryMarker,
    private val sessionService: SessionEntryPoint?,
    webSocketService: WebSocketServiceImpl,
    private val application: Application,
    private val accountService: AccountItemSlot,
    private val appContext: b_2,
    private val errorHandler: ErrorHandler
) : BaseTransactionViewModel(sessionService, webSocketService) {

    private val logger: Logger = LoggerFactory.getLogger(InvestorProfileViewModel::class.java)

    private val uiState = MutableStateFlow(InvestorProfileState())
    val uiStateFlow: StateFlow<InvestorProfileState> = uiState.asStateFlow()
    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * The two loads run as independent coroutines, so a failure in one does not cancel the other.
     */
    init {
        startObserving()
        viewModelScope.launch(exceptionHandler) {
            loadDevices()
        }
        viewModelScope.launch(exceptionHandler) {
            loadInvestorProfile()
        }
    }

    private suspend fun loadDevices() {
        val devices = withContext(Dispatchers.IO) {
            sessionService!!.fetchDevices(force = true)
        }
        uiState.update {
            it.copy(availableDevices = devices)
        }
        // A single device is preselected; with zero or several, selectedDevice stays null until
        // selectDevice is called.
        selectedDevice = if (devices.size == 1) devices.values.first() else null
    }

    private suspend fun loadInvestorProfile() {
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

    private fun setLoading(isLoading: Boolean) = uiState.update { it.copy(isLoading = isLoading) }

    /**
     * showLoading is a separate flag from isLoading: it covers user actions, while isLoading
     * covers only the initial profile fetch.
     */
    private fun showLoading() = uiState.update { it.copy(showLoading = true) }

    fun clearLoading() = uiState.update { it.copy(showLoading = false) }

    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        viewModelScope.launch(exceptionHandler) {
            try {
                val result =
                    securitiesRepository.fetchTransactions(transactionId, transactionType)
                onTransactionSuccess(result)
            } catch (e: Exception) {
                e.fillInStackTrace()
                clearLoading()
                val context = appContext.b as Application
                a_2(
                    context,
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error,
                    ErrorUtils.getErrorMessage(
                        context,
                        e
                    )
                ).b()
            } finally {
                // Runs on both paths, so the overlay is also removed after onTransactionSuccess.
                clearLoading()
            }
        }
    }

    fun onTransactionSuccess(result: AbstractTransactionResult) {
        val message =
            application.getString(R.string.investor_profile_extend_success)

        appContext.l(message)

        ((sessionService!! as SessionManager).accountServiceProvider.get() as InvestmentOrderRepository).clear()
        (accountService as AccountService).startLoading()

        uiState.update {
            it.copy(isSuccess = true)
        }

    }

    fun handleAction(action: InvestorProfileMarker) {

        when (action) {
            InvestorProfileEvent.Renew -> {
                viewModelScope.launch(exceptionHandler) {
                    renewProfile()
                }
            }
            is OpenPdfAction -> {
                viewModelScope.launch(exceptionHandler) {
                    showLoading()
                    val pdf: InvestorProfileDocument =
                        securitiesRepository.getInvestorProfileDocument(action.documentType)

                    val filePath = downloadService.saveAndOpen(
                        "${pdf.name}.pdf",
                        "application/pdf",
                        pdf.data
                    )

                    // Assumes the profile has already loaded; if it is still null, !! throws and
                    // exceptionHandler receives it.
                    val currentProfile = uiState.value.investorProfile!!
                    // Only documents of the requested type get the saved file path as data; all
                    // others pass through unchanged.
                    val updatedDocuments = currentProfile.documents.map { doc ->
                        if (doc.type == action.documentType) doc.copy(data = filePath) else doc
                    }
                    val updatedDocProfile = currentProfile.copy(documents = updatedDocuments)
                    uiState.update {
                        it.copy(investorProfile = updatedDocProfile, showLoading = false)
                    }
                }
            }
            InvestorProfileEvent.DismissError -> {
                uiState.value = uiState.value.copy(showLoading = false, error = null)
            }
        }
    }

    /**
     * Keeps the inherited selectedDevice and the UI state in step.
     */
    override fun selectDevice(device: AuthorizationDevice) {
        selectedDevice = device
        uiState.update { it.copy(selectedDevice = device) }
    }

    /**
     * The overlay is cleared here only on failure, then the exception is rethrown to
     * exceptionHandler; on success it stays on, since only clearLoading or startTransaction's
     * finally turn it off.
     */
    private suspend fun renewProfile() {
        showLoading()
        try {
            securitiesRepository.renewInvestorProfile()
        } catch (e: Exception) {
            clearLoading()
            throw e
        }
    }
}
