/*
 * Carries the authentication method name, signature and transaction reference shared by
 * transaction requests such as the standing order deletion and onboarding requests; fields start
 * null and the setters store values unchecked.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.Signature;

/**
 * Declared abstract, so it is only used through a subclass.
 */
public abstract class AbstractTransactionRequest {

    private String authenticationMethodName;
    private Signature signature;
    private String txReference;

    public String getAuthenticationMethodName() {
        return authenticationMethodName;
    }

    public Signature getSignature() {
        return signature;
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

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

}
