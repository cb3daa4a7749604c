/*
 * Holds three strings, an order document URL, a pre-contract reference and a transaction
 * reference, each null until its setter runs.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Result response from an update of the E-Card Limit
 */
public class UpdateLimitElectronicCashResponse extends AbstractResponse{

    private String orderDocumentUrl;
    /**
     * Plain strings with no format checks, stored and returned exactly as given.
     */
    private String preContractReference;
    private String txReference;


    public String getOrderDocumentUrl() {
        return orderDocumentUrl;
    }

    public String getPreContractReference() {
        return preContractReference;
    }

    public String getTxReference() {
        return txReference;
    }

    public void setOrderDocumentUrl(String orderDocumentUrl) {
        this.orderDocumentUrl = orderDocumentUrl;
    }

    public void setPreContractReference(String preContractReference) {
        this.preContractReference = preContractReference;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }
}
