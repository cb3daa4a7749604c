package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Turns the pairing of this device on or off; signed like every transaction request.
 */
public class ChangeDevicePairingStatusRequest extends AbstractTransactionRequest {

    private String deviceId;
    private String deviceName;
    private boolean active;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isActive() {
        return active;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
