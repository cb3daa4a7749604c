/*
 * Wraps a list of OrderRecipient objects that Gson binds to the JSON key orderRecipients.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.OrderRecipient;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderRecipientResponse extends AbstractResponse {
    /**
     * The explicit null start means getOrderRecipients returns null until a list is set, so
     * callers must check for it.
     */
    @SerializedName("orderRecipients")
    private List<OrderRecipient> orderRecipients = null;

    public List<OrderRecipient> getOrderRecipients() {
        return this.orderRecipients;
    }

    public void setOrderRecipients(List<OrderRecipient> orderRecipients) {
        this.orderRecipients = orderRecipients;
    }
}
