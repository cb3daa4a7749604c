/*
 * Adds one agreement flag to the fields of AbstractTransactionRequest; being primitive, it reads
 * false until set.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class UpdateAffirmationAgreementRequest extends AbstractTransactionRequest {
	private boolean agreed;
	
	public boolean isAgreed() {
		return agreed;
	}
	
	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}
}
