/*
 * Carries an order document URL and a transaction reference, both strings that Gson binds to JSON
 * keys of the same names.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import com.google.gson.annotations.SerializedName;

public class UpdateGeoControlStateResponse extends AbstractResponse{
    @SerializedName("orderDocumentUrl")
    private String orderDocumentUrl;

    public String getOrderDocumentUrl() {
        return orderDocumentUrl;
    }

    public String getTxReference() {
        return txReference;
    }

    public void setOrderDocumentUrl(String orderDocumentUrl) {
        this.orderDocumentUrl = orderDocumentUrl;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

    /**
     * Declared after the methods that use it, which Java allows; its key binding works the same
     * way as for orderDocumentUrl.
     */
    @SerializedName("txReference")
    private String txReference;
}
