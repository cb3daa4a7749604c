/*
 * Adds the authorization devices, a roojoomId and an SCA flag to the shared login response, and
 * both the list and the string stay null until set.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse;

import java.util.List;

public class LoginResponse extends AbstractLoginResponse {
    private List<AuthorizationDeviceResponse> devices;
    private String roojoomId;
    /**
     * Has no setter, so within this class it keeps its starting value of false and is only read
     * through isScaRequired.
     */
    private boolean scaRequired = false;

    public List<AuthorizationDeviceResponse> getDevices() {
        return this.devices;
    }

    public String getRoojoomId() {
        return this.roojoomId;
    }

    public boolean isScaRequired() {
        return this.scaRequired;
    }

    /**
     * Stores the caller's list reference as given, without a copy or a null check.
     */
    public void setDevices(List<AuthorizationDeviceResponse> devices) {
        this.devices = devices;
    }

    public void setRoojoomId(String roojoomId) {
        this.roojoomId = roojoomId;
    }
}
