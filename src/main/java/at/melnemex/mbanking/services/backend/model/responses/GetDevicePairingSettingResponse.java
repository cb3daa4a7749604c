/*
 * Holds one primitive pairing status flag, which reads false until setCurrentStatus stores a
 * value.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * GetDevicePairingSettingResponse
 */
public class GetDevicePairingSettingResponse extends AbstractResponse {

    private boolean currentStatus;
    public boolean isCurrentStatus() {
        return currentStatus;
    }
    public void setCurrentStatus(boolean currentStatus) {
        this.currentStatus = currentStatus;
    }
}
