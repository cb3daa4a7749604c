package at.melnemex.mbanking.models;

/**
 * Whether a strong authentication (an approval on the authorization device) has succeeded.
 */
public class StrongAuthenticationResult {

    private boolean authenticated;

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
