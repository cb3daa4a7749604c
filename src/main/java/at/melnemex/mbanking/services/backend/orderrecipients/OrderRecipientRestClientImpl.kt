/*
 * Converts between the app's order-recipient model and the backend request and response model for
 * listing, saving and deleting. Each public call wraps one Request, with a single sub-request set,
 * in a BackendRequest. It sends that through the inherited apiCall on dispatcherProvider.IO and
 * extracts the matching part with getTypedResponse. Incoming recipients pass through
 * mapOrderRecipient, which puts the stored number in either the IBAN or the account-number field.
 * Saves go through mapOrderRecipientFormData, which merges the edited form fields over the
 * recipient being edited.
 */
package at.melnemex.mbanking.services.backend.orderrecipients

import android.content.Context

import at.melnemex.mbanking.business.networking.AbstractCoroutineRestClient
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientFormData
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.model.OrderRecipient as BEOrderRecipient
import at.melnemex.mbanking.services.backend.model.requests.BackendRequest
import at.melnemex.mbanking.services.backend.model.requests.DeleteOrderRecipientRequest
import at.melnemex.mbanking.services.backend.model.requests.OrderRecipientRequest
import at.melnemex.mbanking.services.backend.model.requests.Request
import at.melnemex.mbanking.services.backend.model.requests.SaveOrderRecipientRequest
import at.melnemex.mbanking.services.backend.model.responses.BackendResponse
import at.melnemex.mbanking.services.backend.model.responses.OrderRecipientResponse
import at.melnemex.mbanking.services.backend.model.responses.SaveOrderRecipientResponse
import at.melnemex.mbanking.services.disposer.DisposerService
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.settings.SettingsService
import at.melnemex.mbanking.utils.TextSource

import dagger.Lazy

import kotlinx.coroutines.withContext

import org.apache.commons.lang3.StringUtils

/**
 * implementation of [OrderRecipientRestClient]
 */
class OrderRecipientRestClientImpl(
    context: Context,
    settingsService: SettingsService,
    private val bankingSessionService: Lazy<SessionEntryPoint>,
    disposerService: DisposerService,
    backendInterface: BackendInterface,
    private val dispatcherProvider: TextSource
) :
    AbstractCoroutineRestClient(context, settingsService, bankingSessionService, backendInterface, disposerService), OrderRecipientRestClient {

    /**
     * Copies every backend field one to one except IBAN and account number, which are merged into
     * one value and placed in exactly one of those two target fields.
     */
    private fun mapOrderRecipient(source: BEOrderRecipient): OrderRecipient {
        val target = OrderRecipient()

        target.uuid = source.uuid
        target.recipientAccountPrefix = source.recipientAccountPrefix
        target.recipientAddress = source.recipientAddress
        target.recipientAddress1 = source.recipientAddress1
        target.recipientAddress2 = source.recipientAddress2
        target.recipientAddress3 = source.recipientAddress3
        target.recipientBankAddress1 = source.recipientBankAddress1
        target.recipientBankAddress2 = source.recipientBankAddress2
        target.recipientBankAddress3 = source.recipientBankAddress3
        target.recipientBankCodeNumber = source.recipientBankCodeNumber
        target.recipientBankName1 = source.recipientBankName1
        target.recipientBankName2 = source.recipientBankName2
        target.recipientBIC = source.recipientBIC

        // IBAN is used as Account number here
        // we need to determine a not empty String (IBAN or Account number) and check if the first two characters are all letters
        // if not the source should be used as account number
        val ibanOrAccountNumber = StringUtils.trimToNull(source.recipientIBAN) ?: StringUtils.trimToNull(source.recipientAccountNumber)
        // trimToNull makes a blank IBAN fall back to the account number. substring gives null for
        // null input and the whole string when it is shorter than two characters.
        val prefix = StringUtils.substring(ibanOrAccountNumber, 0, 2)
        // "AB123" has prefix "AB", so it becomes the IBAN, while "12345" has prefix "12" and goes
        // to recipientAccountNumber. If both sources are blank, the prefix is null and
        // recipientAccountNumber is set to null. A single letter such as "A" also counts as an
        // IBAN, and isLetter accepts any Unicode letter.
        if (!StringUtils.isEmpty(prefix) && prefix.all { Character.isLetter(it) }) {
            // if first two character are all letter, following may be assumed
            target.recipientIBAN = ibanOrAccountNumber
        } else {
            // otherwise we assume the thing as account number
            target.recipientAccountNumber = ibanOrAccountNumber
        }
        return target
    }

    /**
     * Editable fields come from formData and everything else, uuid included, from orderRecipient.
     * A null orderRecipient leaves uuid and the carried fields null, and a null formData leaves
     * the editable ones null.
     */
    private fun mapOrderRecipientFormData(orderRecipient: OrderRecipient?, formData: OrderRecipientFormData?): BEOrderRecipient {
        val target = BEOrderRecipient()

        // Both IBAN and account number are sent as entered; only mapOrderRecipient reduces them to
        // one.
        target.recipientIBAN = formData?.recipientIban
        target.recipientAddress = formData?.recipientAddress
        target.recipientAccountPrefix = formData?.recipientAccountPrefix
        target.recipientBankCodeNumber = formData?.recipientBankCode
        target.recipientAccountNumber = formData?.recipientAccountNumber

        //not present in form, value as it came in
        target.uuid = orderRecipient?.uuid
        target.recipientAddress1 = orderRecipient?.recipientAddress1
        target.recipientAddress2 = orderRecipient?.recipientAddress2
        target.recipientAddress3 = orderRecipient?.recipientAddress3
        target.recipientBankAddress1 = orderRecipient?.recipientBankAddress1
        target.recipientBankAddress2 = orderRecipient?.recipientBankAddress2
        target.recipientBankAddress3 = orderRecipient?.recipientBankAddress3
        target.recipientBankName1 = orderRecipient?.recipientBankName1
        target.recipientBankName2 = orderRecipient?.recipientBankName2
        target.recipientBIC = orderRecipient?.recipientBIC

        return target
    }

    private fun mapOrderRecipientList(
        source: OrderRecipientResponse
    ): List<OrderRecipient> {

        return source.orderRecipients.mapNotNull { mapOrderRecipient(it) }
    }

    /**
     * The override narrows the interface's nullable return type to a non-null list.
     */
    override suspend fun getOrderRecipients(): List<OrderRecipient> = withContext(dispatcherProvider.IO) {
        val request = BackendRequest()
        request.request.add(
            Request().apply {
                orderRecipientRequest = OrderRecipientRequest()
            }
        )

        // The casts throw ClassCastException if the reply is not a BackendResponse or the
        // extracted part is not an OrderRecipientResponse.
        val ret = apiCall(request)
        val response = getTypedResponse(ret as BackendResponse, OrderRecipientResponse::class.java)

        mapOrderRecipientList(response as OrderRecipientResponse)
    }

    /**
     * Returns the backend's copy of the saved recipient, so the IBAN versus account-number choice
     * is made again on the returned data.
     */
    override suspend fun saveOrderRecipient(orderRecipient: OrderRecipient?, formData: OrderRecipientFormData?): OrderRecipient? = withContext(dispatcherProvider.IO) {
        val saveRequest = SaveOrderRecipientRequest()
        saveRequest.orderRecipient = mapOrderRecipientFormData(orderRecipient, formData)

        val request = BackendRequest()
        request.request.add(
            Request().apply {
                saveOrderRecipientRequest = saveRequest
            }
        )

        val ret = apiCall(request)
        val response = getTypedResponse(ret as BackendResponse, SaveOrderRecipientResponse::class.java)
        mapOrderRecipient(response.orderRecipient)
    }

    /**
     * The uuid is passed on even when null; the apiCall result is discarded, so the caller gets no
     * confirmation value.
     */
    override suspend fun deleteOrderRecipient(uuid: String?) {
        withContext(dispatcherProvider.IO) {
            val request = BackendRequest()
            request.request.add(
                Request().apply {
                    deleteOrderRecipientRequest = DeleteOrderRecipientRequest().apply {
                        // Inside apply, this.uuid is the request's field, and the bare uuid is the
                        // function parameter.
                        this.uuid = uuid
                    }
                }
            )

            apiCall(request)
        }
    }

    fun resetOnSessionClosed() {
        val sessionId = (bankingSessionService.get() as SessionManager).session.sessionId
    }
}
