/*
 * Wraps one IBAN to be checked; the identifier is the class name, a colon and the IBAN, with null
 * printed as "null".
 */
package at.melnemex.mbanking.service.request;

public class CheckIbanRequest extends AServiceRequest {

	protected static final String REQID = CheckIbanRequest.class
			.getSimpleName();

	private String iban;

	public CheckIbanRequest(final String pIban) {
		this.iban = pIban;
	}

	public String getIban() {
		return this.iban;
	}

	@Override
	public String getRequestIdentifier() {
		return CheckIbanRequest.REQID + ":" + this.iban;
	}

}
