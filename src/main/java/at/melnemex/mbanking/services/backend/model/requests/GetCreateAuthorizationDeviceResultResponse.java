/*
 * Returns the result of creating an authorization device: an activation code, a QR code and
 * whether that QR code goes to the security app. It lives in the requests package but extends
 * AbstractResponse.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse;

public class GetCreateAuthorizationDeviceResultResponse extends AbstractResponse {

    private String activationCode;
    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean deliverQrCodeToSecurityApp;
    private String qrCode;

    public String getActivationCode() {
        return activationCode;
    }

    public boolean getDeliverQrCodeToSecurityApp() {
        return deliverQrCodeToSecurityApp;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setDeliverQrCodeToSecurityApp(boolean deliverQrCodeToSecurityApp) {
        this.deliverQrCodeToSecurityApp = deliverQrCodeToSecurityApp;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

}
