/*
 * Adds separate email and phone agreement flags to AbstractTransactionRequest. Each is primitive,
 * so either reads false until set, and they are set independently of each other.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class UpdateAffirmationNetigateAgreementRequest extends AbstractTransactionRequest {
	private boolean agreedEmail;
	private boolean agreedPhone;
	
	public boolean isAgreedEmail() {
		return agreedEmail;
	}
	
	public boolean isAgreedPhone() {
		return agreedPhone;
	}
	
	public void setAgreedEmail(boolean agreedEmail) {
		this.agreedEmail = agreedEmail;
	}
	
	public void setAgreedPhone(boolean agreedPhone) {
		this.agreedPhone = agreedPhone;
	}
}
