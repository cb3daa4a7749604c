/*
 * Carries the values returned by a login: session details, portal and sub-portal information, the
 * adviser, agreement types, whether SCA is required, a pop-up message, a country list, a session
 * timeout and the authentication method. The object holds no logic; values come either from the
 * five-argument constructor or from setters.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class Login {

    private String sessionId;
    private String roojoomId;
    private boolean hasPortal;
    /**
     * Starts as an empty list and has no setter; getSubPortals returns this same list, so callers
     * add to it through the getter.
     */
    private List<SubPortal> subPortals = new ArrayList<>();
    private Adviser adviser;
    /**
     * Unlike subPortals, this stays null until setAgreementTypes is called.
     */
    private List<AgreementType> agreementTypes;
    private boolean scaRequired;
    private String popUpMessage;
    private String countryList;
    /**
     * Stays 0 unless the constructor or the setter supplies a value.
     */
    private int sessionTimeoutInMinutes;

    private AuthenticationMethod authenticationMethod;

    /**
     * Leaves every field at its Java default, so subPortals is the only object that is not null.
     */
    public Login() {
    }

    /**
     * Sets only these five values; sessionId, roojoomId, adviser, agreementTypes and scaRequired
     * stay at their defaults.
     */
    public Login(int sessionTimeoutInMinutes, AuthenticationMethod authenticationMethod, String popUpMessage, String countryList, boolean hasPortal) {
        this.sessionTimeoutInMinutes = sessionTimeoutInMinutes;
        this.authenticationMethod = authenticationMethod;
        this.popUpMessage = popUpMessage;
        this.countryList = countryList;
        this.hasPortal = hasPortal;
    }

    public Adviser getAdviser() {
        return adviser;
    }

    public List<AgreementType> getAgreementTypes() {
        return agreementTypes;
    }

    public AuthenticationMethod getAuthenticationMethod() {
        return authenticationMethod;
    }

    public String getCountryList() {
        return countryList;
    }

    public boolean getHasPortal() {
        return hasPortal;
    }

    public String getPopUpMessage() {
        return popUpMessage;
    }

    public String getRoojoomId() {
        return roojoomId;
    }

    /**
     * Although it is marked deprecated, the value is still stored and returned as set.
     */
    @Deprecated
    public String getSessionId() {
        return sessionId;
    }

    public int getSessionTimeoutInMinutes() {
        return sessionTimeoutInMinutes;
    }

    public List<SubPortal> getSubPortals() {
        return subPortals;
    }

    public boolean isScaRequired() {
        return scaRequired;
    }

    public void setAdviser(Adviser adviser) {
        this.adviser = adviser;
    }

    public void setAgreementTypes(List<AgreementType> agreementTypes) {
        this.agreementTypes = agreementTypes;
    }

    public void setAuthenticationMethod(AuthenticationMethod authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public void setCountryList(String countryList) {
        this.countryList = countryList;
    }

    public void setHasPortal(boolean hasPortal) {
        this.hasPortal = hasPortal;
    }

    public void setPopUpMessage(String popUpMessage) {
        this.popUpMessage = popUpMessage;
    }

    public void setRoojoomId(String roojoomId) {
        this.roojoomId = roojoomId;
    }

    public void setScaRequired(boolean scaRequired) {
        this.scaRequired = scaRequired;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionTimeoutInMinutes(int sessionTimeoutInMinutes) {
        this.sessionTimeoutInMinutes = sessionTimeoutInMinutes;
    }
}
