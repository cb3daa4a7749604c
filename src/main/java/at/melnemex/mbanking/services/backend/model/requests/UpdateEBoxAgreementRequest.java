/*
 * Extends AbstractTransactionRequest with one primitive flag that reads false until
 * setSendToEBox(true) is called.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class UpdateEBoxAgreementRequest extends AbstractTransactionRequest {
	private boolean sendToEBox;
	
	public boolean isSendToEBox() {
		return sendToEBox;
	}
	
	public void setSendToEBox(boolean sendToEBox) {
		this.sendToEBox = sendToEBox;
	}
}
