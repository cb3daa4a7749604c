/*
 * Holds the shared fields of e-service requests: an account given both as an identifier and as a
 * number, a card by index and number, the authentication method name, a signature and a
 * transaction reference. Subclasses reach these values through plain getters and setters with no
 * checks, so every field stays null until set and each setter also accepts null.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.Signature;

public abstract class AbstractEServiceRequest {

    private String accountIdentifier;
    private String accountNr;
    private String authenticationMethodName;
    private String cardIndex;
    private String cardNumber;
    /**
     * setSignature stores the given reference, so changes made to that Signature object afterwards
     * are also seen through getSignature.
     */
    private Signature signature;
    private String txReference;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getAccountNr() {
        return accountNr;
    }

    public String getAuthenticationMethodName() {
        return authenticationMethodName;
    }

    public String getCardIndex() {
        return cardIndex;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public Signature getSignature() {
        return signature;
    }

    public String getTxReference() {
        return txReference;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountNr(String accountNr) {
        this.accountNr = accountNr;
    }

    public void setAuthenticationMethodName(String authenticationMethodName) {
        this.authenticationMethodName = authenticationMethodName;
    }

    public void setCardIndex(String cardIndex) {
        this.cardIndex = cardIndex;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }

}
