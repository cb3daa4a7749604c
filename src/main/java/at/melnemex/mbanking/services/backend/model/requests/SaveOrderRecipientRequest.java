/*
 * Wraps one order recipient to save; Gson serializes the field under the key orderRecipient, and
 * it stays null until set.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.OrderRecipient;

import com.google.gson.annotations.SerializedName;

public class SaveOrderRecipientRequest {

    @SerializedName("orderRecipient")
    private OrderRecipient orderRecipient;

    public OrderRecipient getOrderRecipient() {
        return orderRecipient;
    }

    public void setOrderRecipient(OrderRecipient orderRecipient) {
        this.orderRecipient = orderRecipient;
    }

}
