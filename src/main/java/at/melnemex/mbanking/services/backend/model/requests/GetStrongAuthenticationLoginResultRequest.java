package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the result of a strong authentication login; the device carries the authorization.
 */
public class GetStrongAuthenticationLoginResultRequest extends AbstractGetTransactionResultRequest {

    private String device;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

}
