package at.melnemex.mbanking.services.backend.model.responses;

/**
 * Tells whether a strong authentication has completed.
 */
public class GetStrongAuthenticationResultResponse extends AbstractResponse {

    private boolean authenticated;

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

}
