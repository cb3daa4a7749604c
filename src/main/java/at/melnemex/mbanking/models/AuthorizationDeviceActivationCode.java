/*
 * Carries an authorization device's activation data: an activation code, QR code bytes, a
 * transaction reference and a flag for whether the QR code goes to the security app. getQrCode and
 * setQrCode share the array itself, so changes made through either reach this object.
 */
package at.melnemex.mbanking.models;

public class AuthorizationDeviceActivationCode {
	private boolean deliverQrCodeToSecurityApp;
	private byte[] qrCode;
	private String txReference;
	private String activationCode;

	public String getActivationCode() {
		return activationCode;
	}

	public boolean getDeliverQrCodeToSecurityApp() {
		return deliverQrCodeToSecurityApp;
	}

	public byte[] getQrCode() {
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

	public void setQrCode(byte[] qrCode) {
		this.qrCode = qrCode;
	}

	public void setTxReference(String txReference) {
		this.txReference = txReference;
	}
}
