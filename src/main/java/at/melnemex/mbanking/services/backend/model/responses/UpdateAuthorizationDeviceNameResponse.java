/*
 * Carries one AuthorizationDeviceResponse in the device field, null until setDevice stores it.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse;

/**
 * Describes the result of an update authorization device response
 */
public class UpdateAuthorizationDeviceNameResponse extends AbstractResponse {

    private AuthorizationDeviceResponse device;

    /**
     * Returns the stored object itself, so changes made by callers show up here.
     */
    public AuthorizationDeviceResponse getDevice() {
        return device;
    }

    public void setDevice(AuthorizationDeviceResponse device) {
        this.device = device;
    }
}
