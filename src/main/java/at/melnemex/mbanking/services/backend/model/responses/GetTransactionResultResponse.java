/*
 * Holds a transaction result as two plain strings, a document URL and a transfer state, each null
 * until its setter is called.
 */
package at.melnemex.mbanking.services.backend.model.responses;

public class GetTransactionResultResponse extends AbstractResponse{

    private String transactionDocumentUrl;
    /**
     * Kept as free text, and no value is checked here.
     */
    private String transferState;

    public String getTransactionDocumentUrl() {
        return transactionDocumentUrl;
    }

    public String getTransferState() {
        return transferState;
    }

    public void setTransactionDocumentUrl(String transactionDocumentUrl) {
        this.transactionDocumentUrl = transactionDocumentUrl;
    }

    public void setTransferState(String transferState) {
        this.transferState = transferState;
    }
}
