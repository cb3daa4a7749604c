package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Abstract class for all Responses that contain a txReference
 */
public class AbstractTransactionResponse extends AbstractResponse {

    /**
     * Subclasses such as DeleteStandingOrderResponse add no fields and rely on this reference
     * alone; it is null until set.
     */
    private String txReference;

    /*
     ********************************
     * PUBLIC
     ********************************
     */



    public String getTxReference() {
        return txReference;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

}
