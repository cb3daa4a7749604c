package at.melnemex.mbanking.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.ObservableField
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Signing view model for contact data changes; the lateinit fields must be assigned before they
 * are read, or UninitializedPropertyAccessException is thrown.
 */
class ContactDataSigningViewModel(context: Context, sessionEntryPoint: SessionEntryPoint?, webSocketService: WebSocketServiceImpl?) : SigningViewModel(context, sessionEntryPoint, webSocketService), SigningContract, ContactDataListener {
    lateinit var contactDataAgreement: ContactDataAgreement
    lateinit var verificationState: ContactDataModel
    lateinit var messageLiveData: SingleLiveEvent<String>
    /** The change's reference at the bank: the transaction whose result the socket announces. */
    var txtRef: String?
        get() = transactionId
        set(value) { transactionId = value }
    // Shows the loading state while the contact data is sent.
    val isLoading = ObservableField(false)

    /**
     * The CheckResult warning is suppressed because the returned disposable is added to
     * disposables in the also block.
     */
    @SuppressLint("CheckResult")
    override fun startTransaction(transactionId: String, transactionType: TransactionType) {
        (session as SessionManager).also {
            // The session id and portal id are read from the session at the moment the
            // transaction starts.
            val bankingNumber: String = it.session.sessionId
            val portalId = it.portalId
            it.backendService.getContactDataTransactionResult(
                    bankingNumber,
                    transactionId,
                    transactionType,
                    portalId)
                    .subscribe(RxAdapter(this::getTransactionResultSuccess, 14),
                            RxAdapter(this::getTransactionResultError, 15))
                    .also { disposables.add(it) }
        }
    }

    override fun setEmailAddress(txtRef: String) {
        this.txtRef = txtRef
    }

    /**
     * The phone number goes to messageLiveData, the same event stream that carries messages.
     */
    override fun setPhoneNumber(phoneNumber: String) {
        messageLiveData.postValue(phoneNumber)
    }

    override fun setAgreement(contactDataAgreement: ContactDataAgreement) {
        this.contactDataAgreement = contactDataAgreement
    }

    /**
     * true shows the loading indicator, false hides it.
     */
    override fun setMarketingConsent(result: Boolean) {
        progressVisibility.set(if (result) android.view.View.VISIBLE else android.view.View.GONE)
    }

    // The contact-data screen reads the same state under these names.

    /** The agreement being changed, or null before setAgreement. */
    val agreement: ContactDataAgreement?
        get() = if (::contactDataAgreement.isInitialized) contactDataAgreement else null

    /** The form with the verification codes typed in. */
    val contactData: ContactDataModel
        get() = verificationState

    val sessionService: SessionEntryPoint?
        get() = session

    /** The device that authorizes the change. */
    val account: AuthorizationDevice
        get() = selectedDevice!!

    val signingState
        get() = results

    val signingEvent
        get() = events

    val contactDataEvent: SingleLiveEvent<String>
        get() = messageLiveData

    fun onContactDataUpdated(result: Any?) {
        ContactUpdateCallback(this, 0).invoke(result)
    }

    fun onContactDataUpdateFailed(error: Throwable) {
        ContactUpdateCallback(this, 1).invoke(error)
    }

    companion object {
        val LOG: Logger =
                LoggerFactory.getLogger(ContactDataSigningViewModel::class.java)
    }
}
