/*
 * Holds the login reply's session timeout, authentication method, pop-up message, country list and
 * portal flag, and assembles them into a Login model when the result code is 0.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceAuthenticationMethod;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginResponse extends AResponse {
    public static final String TAG = "LoginResponse";

    private final int sessionTimeoutInMinutes;
    private final ServiceAuthenticationMethod authenticationMethod;
    private final String popUpMessage;
    private final String countryList;
    private final Boolean hasPortal;

    @JsonCreator
    public LoginResponse(@JsonProperty("result") Result result, @JsonProperty("sessionTimeoutInMinutes") int sessionTimeoutInMinutes, @JsonProperty("authenticationMethod") ServiceAuthenticationMethod authenticationMethod, @JsonProperty("popUpMessage") String popUpMessage, @JsonProperty("countryList") String countryList, @JsonProperty("hasPortal") Boolean hasPortal) {
        super(result);
        this.sessionTimeoutInMinutes = sessionTimeoutInMinutes;
        this.authenticationMethod = authenticationMethod;
        this.popUpMessage = popUpMessage;
        this.countryList = countryList;
        // A missing hasPortal field becomes false, so the flag passed to Login is never null.
        this.hasPortal = hasPortal != null ? hasPortal : false;
    }

    /**
     * Exposes the raw service entity, while getCustomer unwraps it first.
     */
    public ServiceAuthenticationMethod getAuthenticationMethod() {
        return this.authenticationMethod;
    }

    /**
     * Returns null for any result code other than 0; for code 0 it unwraps the service
     * authentication method and passes all five values to Login in constructor order.
     */
    public Login getCustomer() {
        if (getResult().getCode() == 0) {
            return new Login(sessionTimeoutInMinutes,this.authenticationMethod.getAuthenticationMethod(), this.popUpMessage, countryList, this.hasPortal);
        }
        return null;
    }
}
