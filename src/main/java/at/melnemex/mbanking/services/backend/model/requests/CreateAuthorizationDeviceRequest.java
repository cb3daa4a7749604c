/*
 * Asks to create an authorization device under a given name, signed with a signature and an
 * authentication method name. It repeats those two fields of AbstractTransactionRequest without
 * extending it, so code typed to that base class cannot accept it.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.models.Signature;

public class CreateAuthorizationDeviceRequest {

    private String authenticationMethodName;
    private String name;
    private Signature signature;

    public String getAuthenticationMethodName() {
        return authenticationMethodName;
    }

    public String getName() {
        return name;
    }

    public Signature getSignature() {
        return signature;
    }

    public void setAuthenticationMethodName(String authenticationMethodName) {
        this.authenticationMethodName = authenticationMethodName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(Signature signature) {
        this.signature = signature;
    }

}
