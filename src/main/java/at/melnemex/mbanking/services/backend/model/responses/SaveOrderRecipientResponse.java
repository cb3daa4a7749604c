/*
 * Wraps one OrderRecipient that Gson binds to the JSON key orderRecipient, and it is null until
 * set.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.OrderRecipient;

import com.google.gson.annotations.SerializedName;

public class SaveOrderRecipientResponse extends AbstractResponse {
    @SerializedName("orderRecipient")
    private OrderRecipient orderRecipient;

    /**
     * Returns the stored reference itself, or null.
     */
    public OrderRecipient getOrderRecipient() {
        return this.orderRecipient;
    }

    public void setOrderRecipient(OrderRecipient orderRecipient) {
        this.orderRecipient = orderRecipient;
    }
}
