package at.melnemex.mbanking.models;

/**
 * Representation of Strong Authentication data.
 */
public class StrongAuthentication {
    /** the transaction id for the transaction to authenticate */
    private String transactionId;
    /** the provided verification code */
    private String verificationCode;


    /**
     * Both fields start null, and no validation or format check happens in this class.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
