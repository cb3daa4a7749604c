/*
 * Holds one AuthorizationDeviceResponse for the device-state change reply. The field starts null,
 * and the getter returns the same object the setter stored.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse;

/**
 * ChangeAuthorizationDeviceStateResponse
 */
public class ChangeAuthorizationDeviceStateResponse extends AbstractResponse {

    private AuthorizationDeviceResponse device;

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public AuthorizationDeviceResponse getDevice() {
        return device;
    }

    public void setDevice(AuthorizationDeviceResponse device) {
        this.device = device;
    }

}
