/*
 * Suspending contract for loading, saving and deleting order recipients; save takes the edited
 * recipient plus its form data and returns the stored recipient, which may be null.
 */
package at.melnemex.mbanking.services.backend.orderrecipients

import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientFormData
import at.melnemex.mbanking.models.OrderRecipient

interface OrderRecipientRestClient {
    suspend fun getOrderRecipients(): List<OrderRecipient?>?

    suspend fun saveOrderRecipient(orderRecipient: OrderRecipient?, formData: OrderRecipientFormData?): OrderRecipient?

    suspend fun deleteOrderRecipient(uuid: String?)
}
