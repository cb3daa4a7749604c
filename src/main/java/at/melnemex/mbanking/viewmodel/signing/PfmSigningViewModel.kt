/*
 * Backs a PFM consent and signing screen by holding the loaded PfmInitialization, the state of the
 * document and default checkboxes, and the events the screen observes. computeConfirmable combines
 * the selected device, the document checks and the default checkbox into hasSelectedDevice. It is
 * rerun after devices change and after the initialization loads through SigningCallback kind 4.
 * startTransaction asks the backend for the personal-finance-manager result of a transaction id
 * and hands both outcomes to CallbackForwarder.
 */
package at.melnemex.mbanking.viewmodel.signing

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.models.pfm.PfmInitialization
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import org.slf4j.LoggerFactory

class PfmSigningViewModel(
    context: Context,
    bankingSessionService: SessionEntryPoint,
    webSocketServiceImpl: WebSocketServiceImpl,
    preferences: SharedPreferencesSettings,
    val pfmRepository: PfmRepository,
    val downloadHelper: DownloadHelper
) : SigningViewModel(
    context,
    bankingSessionService,
    webSocketServiceImpl
), SigningCallbackD {

    val resultLiveData = SingleLiveEvent<Any>()

    companion object {
        val LOG = LoggerFactory.getLogger(PfmSigningViewModel::class.java)
    }

    /**
     * Stays null until loaded. While it is null, computeConfirmable returns false whenever the
     * default-checkbox check is enabled.
     */
    var initialization: PfmInitialization? = null

    // Whether the screen activates PFM (true) or deactivates it.
    var activation = false

    val defaultChecked = ObservableField<Boolean>(false)

    val documentsEvents = MutableLiveData<Any>()

    val errorLiveData = MutableLiveData<Any>()

    val documentsTitle = ObservableField<Any?>()

    val checkboxVisibility: ObservableField<Int> = ObservableField(View.GONE)

    @JvmField val loading = ObservableField<Boolean?>(false)

    val pfmErrorEvents = SingleLiveEvent<Any>()

    val downloadEvents = SingleLiveEvent<Any>()

    val closeEvents = SingleLiveEvent<Any>()

    // The further-info link of the consent text, opened in a web view.
    @JvmField val openUrlEvent = SingleLiveEvent<android.net.Uri>()

    val documentsState = ObservableField<Any?>()

    val documentsDescription = ObservableField<Any?>()

    // When set, the default checkbox takes part in the confirmation check
    var isDefaultChecklistEnabled = true

    override fun startTransaction(
        transactionId: String,
        transactionType: TransactionType
    ) {
        LOG.debug("Transaction id: $transactionId")
        // The transactionType argument is not used, because the call always passes
        // PERSONAL_FINANCE_MANAGER. Success goes to CallbackForwarder code 26 and error to code
        // 27.
        disposables.addAll(
            (session as SessionManager).backendService.getPersonalFinanceManagerTransactionResult(
                (session as SessionManager).session.sessionId, transactionId,
                TransactionType.PERSONAL_FINANCE_MANAGER, session.portalId
            )
            .subscribe(CallbackForwarder(26, this)::invoke, CallbackForwarder(27, this)::invoke)
        )
    }

    override fun setDevices(devices: List<AuthorizationDevice>?) {
        super.setDevices(devices)
        // Runs after super.setDevices so that the check reads selectedDevice once the new list has
        // been handled.
        hasSelectedDevice.set(computeConfirmable())
    }

    fun computeConfirmable(): Boolean {
        /* then here both document checkboxes and default checkbox */
        val hasRequiredDocuments = initialization?.documents?.run {
            // True when some document requires a check and is still unchecked, which blocks
            // confirmation. An empty or missing list counts as false.
            isNotEmpty() && any { it.checkRequired && !it.checked }
        } ?: false

        val hasAvailableDevices = selectedDevice != null

        val defaultCheckboxOk = if (isDefaultChecklistEnabled) {
            // A null showDefaultCheckbox fails both comparisons, so it blocks confirmation like an
            // unticked box. For example, showDefaultCheckbox true with defaultChecked false gives
            // false, and with defaultChecked true it gives true.
            initialization?.showDefaultCheckbox == false ||
                (initialization?.showDefaultCheckbox == true && defaultChecked.get() == true)
        } else {
            true
        }

        // For example, a selected device, one required document still unchecked and no default
        // checkbox give true && false && true, which is false.
        val hashCode = hasAvailableDevices && !hasRequiredDocuments && defaultCheckboxOk
        return hashCode
    }
}
