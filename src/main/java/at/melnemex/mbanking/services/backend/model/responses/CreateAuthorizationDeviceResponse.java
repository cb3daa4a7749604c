/*
 * Carries the data returned when an authorization device is created: an activation code, a QR code
 * string, a flag for passing the QR code to a security app, and a transaction reference. All four
 * are independent mutable fields.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * CreateAuthorizationDeviceResponse
 */
public class CreateAuthorizationDeviceResponse extends AbstractResponse {

    private String activationCode;
    /**
     * Primitive boolean, so the getter reports false until setDeliverQrCodeToSecurityApp is
     * called; the three strings stay null until set.
     */
    private boolean deliverQrCodeToSecurityApp;
    private String qrCode;
    /**
     * Declared here instead of coming from AbstractTransactionResponse, so code that handles that
     * base type does not cover this class.
     */
    private String txReference;

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public String getActivationCode() {
        return activationCode;
    }

    public boolean getDeliverQrCodeToSecurityApp() {
        return deliverQrCodeToSecurityApp;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTxReference() {
        return txReference;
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

    public void setTxReference(String txReference) {
        this.txReference = txReference;
    }


}
