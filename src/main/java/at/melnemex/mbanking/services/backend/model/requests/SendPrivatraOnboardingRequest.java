/*
 * Requests onboarding with an account identifier and a card request token, inheriting the
 * authentication method name, signature and transaction reference. The token is a plain string
 * kept exactly as given.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class SendPrivatraOnboardingRequest extends AbstractTransactionRequest {

    private String accountIdentifier;
    private String privatraCardRequestToken;

    public String getAccountIdentifier() {
        return accountIdentifier;
    }

    public String getPrivatraCardRequestToken() {
        return privatraCardRequestToken;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setPrivatraCardRequestToken(String privatraCardRequestToken) {
        this.privatraCardRequestToken = privatraCardRequestToken;
    }

}
