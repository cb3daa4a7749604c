package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Base for the requests that ask for the result of a transaction: its id and its type code.
 */
public class AbstractGetTransactionResultRequest {

    private String transactionId;
    private String transactionType;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}
