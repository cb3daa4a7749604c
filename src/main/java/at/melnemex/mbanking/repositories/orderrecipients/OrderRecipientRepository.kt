/*
 * Keeps order recipients from the REST client in a state flow that observers read through
 * orderRecipientsStream. Each change goes to the client first, and only then is a new list emitted
 * with one entry replaced or removed.
 */
package at.melnemex.mbanking.repositories.orderrecipients

import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientFormData
import at.melnemex.mbanking.services.backend.orderrecipients.OrderRecipientRestClientImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class OrderRecipientRepository(
    private val client: OrderRecipientRestClientImpl
){
    @JvmField var recipients: List<at.melnemex.mbanking.models.OrderRecipient> = mutableListOf()
    private val _recipientsFlow = MutableStateFlow(recipients)
    val recipientsCollector = RecipientsFlow(0, _recipientsFlow, this)
    /** The recipients as loaded, saved and deleted. */
    val orderRecipientsStream: Flow<List<at.melnemex.mbanking.models.OrderRecipient>> get() = _recipientsFlow

    /**
     * The guard checks the flow's value, so an empty response leaves the cache empty and the next
     * call asks the client again.
     */
    suspend fun loadRecipients() {
        // Recipients are fetched only once, as long as the cached list is not empty
        if (_recipientsFlow.value.isNotEmpty()) {
            return
        }

        recipients = client.getOrderRecipients().toMutableList()
        _recipientsFlow.emit(recipients)
    }

    suspend fun saveRecipient(recipient: at.melnemex.mbanking.models.OrderRecipient, orderRecipientFormData: OrderRecipientFormData): at.melnemex.mbanking.models.OrderRecipient {
        // The !! throws a NullPointerException when the client returns null, before the flow
        // changes.
        val updatedRecipient = client.saveOrderRecipient(recipient, orderRecipientFormData)!!

        // Only an entry with the same uuid is replaced, so a recipient whose uuid is not already
        // listed is not added.
        val recipientMap = _recipientsFlow.value
            .map { if (it.uuid == updatedRecipient.uuid) updatedRecipient else it }

        _recipientsFlow.emit(recipientMap)

        return updatedRecipient
    }

    suspend fun deleteRecipient(uuid: String) {
        client.deleteOrderRecipient(uuid)

        _recipientsFlow.emit(_recipientsFlow.value.filter { it.uuid != uuid }.toMutableList())
    }
}
