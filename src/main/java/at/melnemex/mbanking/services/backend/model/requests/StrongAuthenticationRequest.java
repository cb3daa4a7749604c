/*
 * Carries a strong authentication step: its type, the authentication method name, the signature
 * and a transaction reference. It repeats the fields of AbstractTransactionRequest instead of
 * extending that class.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.Signature;

public class StrongAuthenticationRequest {

    private String authenticationMethodName;
    private Signature signature;
    /**
     * Stored as a plain string; StrongAuthenticationType.getByCode maps LOGIN or UPGRADE to a
     * constant and returns null for any other value, including null.
     */
    private String strongAuthenticationType;
    private String txReference;

    public String getAuthenticationMethodName() {
        return authenticationMethodName;
    }

    public Signature getSignature() {
        return signature;
    }

    public String getStrongAuthenticationType() {
        return strongAuthenticationType;
    }

    public String getTxReference() {
        return txReference;
    }

    public void setAuthenticationMethodName(String authenticationMethodName) {
        this.authenticationMethodName = authenticationMethodName;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public void setStrongAuthenticationType(String strongAuthenticationType) {
        this.strongAuthenticationType = strongAuthenticationType;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

}
