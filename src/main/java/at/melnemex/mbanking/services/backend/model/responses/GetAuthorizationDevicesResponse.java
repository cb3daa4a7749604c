/*
 * Lists AuthorizationDeviceResponse entries for the authorization-devices reply.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AuthorizationDeviceResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * GetAuthorizationDevicesResponse
 */
public class GetAuthorizationDevicesResponse extends AbstractResponse {

    /**
     * Final and initialised empty, so getDevices is non-null after construction and returns the
     * same mutable list on every call; there is no setter.
     */
    private final List<AuthorizationDeviceResponse> devices = new ArrayList<>();

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public List<AuthorizationDeviceResponse> getDevices() {
        return devices;
    }

}
