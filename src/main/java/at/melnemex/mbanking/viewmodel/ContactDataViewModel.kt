/*
 * Backs the contact-data agreement screen by building a ContactDataModel with itself as the
 * listener, so the model's load and update results reach the listener methods here. These methods
 * store the agreement and transaction reference, post error text as a one-time event, and turn the
 * model's consent flag into progress visibility.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.ObservableField
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent
import org.slf4j.LoggerFactory

class ContactDataViewModel(context: Context, sessionService: SessionEntryPoint?, webSocketService: WebSocketServiceImpl?) :
    BaseAgreementViewModel(sessionService, webSocketService), TransferViewModelContract,
    ContactDataListener {

    val context: Context

    var contactDataAgreement: ContactDataAgreement? = null
        private set

    val successEvent = SingleLiveEvent<Any?>()
    val errorMessage = SingleLiveEvent<String?>()
    @JvmField val visibility = ObservableField(View.GONE)
    lateinit var contactDataModel: ContactDataModel

    private companion object {

        private val LOG = LoggerFactory.getLogger(ContactDataViewModel::class.java)
    }

    init {
        this.context = context
        // A null sessionService throws here despite the nullable parameter; building the model
        // starts the contact-data request right away, with editMode false.
        this.contactDataModel = ContactDataModel(context, sessionService!!, this, false)
    }


    /**
     * Gets the txtRefs from ContactDataModel.handleUpdateResponse and keeps it as transactionId.
     */
    override fun setEmailAddress(txtRef: String) {
        transactionId = txtRef
    }

    /**
     * Gets error text from ContactDataModel.handleError; postValue lets callers on any thread use
     * it.
     */
    override fun setPhoneNumber(message: String?) {
        errorMessage.postValue(message)
    }

    override fun onLoadError(throwable: Throwable) {
        super.onLoadError(throwable)
    }


    override fun setAgreement(contactDataAgreement: ContactDataAgreement) {
        this.contactDataAgreement = contactDataAgreement
    }

    override fun setDevices(authorizationDevices: MutableList<AuthorizationDevice>) {
        super.setDevices(authorizationDevices)
    }

    /**
     * Choosing a device also marks the agreement as accepted.
     */
    override fun selectDevice(device: AuthorizationDevice) {
        selectedDevice = device
        acceptedField.set(true)
    }

    /**
     * ContactDataCallback sends true on subscribe, and the load's doAfterTerminate sends false
     * once the request ends.
     */
    override fun setMarketingConsent(consent: Boolean) {
        progressVisibility.set(if (consent) View.VISIBLE else View.GONE)
    }
}
