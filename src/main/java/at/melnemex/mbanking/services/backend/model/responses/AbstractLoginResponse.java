/*
 * Holds the data returned for a login as plain mutable fields with getters and setters, extending
 * AbstractResponse. Every field except subPortals starts null, and no field is checked or derived
 * from another.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AuthenticationMethod;
import at.melnemex.mbanking.services.backend.model.SubPortal;

import java.util.ArrayList;
import java.util.List;

/**
 * Response for login
 */
public class AbstractLoginResponse extends AbstractResponse {

    private List<String> agreementTypes;
    private AuthenticationMethod authenticationMethod;
    private String countryList;
    /**
     * Boxed Boolean, so it can be null when never set, and unboxing getHasPortal() into a boolean
     * in that case throws NullPointerException.
     */
    private Boolean hasPortal;
    private String popUpMessage;
    /**
     * Boxed Integer: null means no value was set, which differs from 0, so callers doing
     * arithmetic must check for null first.
     */
    private Integer sessionTimeoutInMinutes;
    /**
     * Starts as an empty list and has no setter, so after construction getSubPortals returns a
     * non-null list. The same instance is handed out each time, so entries a caller adds stay in
     * this response.
     */
    private List<SubPortal> subPortals = new ArrayList<>();

    /*
     ********************************
     * PUBLIC
     ********************************
     */



    public List<String> getAgreementTypes() {
        return agreementTypes;
    }

    public AuthenticationMethod getAuthenticationMethod() {
        return authenticationMethod;
    }

    public String getCountryList() {
        return countryList;
    }

    public Boolean getHasPortal() {
        return hasPortal;
    }

    public String getPopUpMessage() {
        return popUpMessage;
    }

    public Integer getSessionTimeoutInMinutes() {
        return sessionTimeoutInMinutes;
    }

    public List<SubPortal> getSubPortals() {
        return subPortals;
    }




    public void setAgreementTypes(List<String> agreementTypes) {
        this.agreementTypes = agreementTypes;
    }

    public void setAuthenticationMethod(AuthenticationMethod authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public void setCountryList(String countryList) {
        this.countryList = countryList;
    }

    public void setHasPortal(Boolean hasPortal) {
        this.hasPortal = hasPortal;
    }

    public void setPopUpMessage(String popUpMessage) {
        this.popUpMessage = popUpMessage;
    }

    public void setSessionTimeoutInMinutes(Integer sessionTimeoutInMinutes) {
        this.sessionTimeoutInMinutes = sessionTimeoutInMinutes;
    }
}
