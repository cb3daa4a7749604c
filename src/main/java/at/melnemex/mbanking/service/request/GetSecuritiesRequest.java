/*
 * Securities request for one account; the identifier appends the account to a fixed literal, e.g.
 * "GetSecuritiesRequest:123".
 */
package at.melnemex.mbanking.service.request;

public class GetSecuritiesRequest extends AServiceRequest {

	private final String accountNumber;

	public GetSecuritiesRequest(final String pAccountNumber) {
		this.accountNumber = pAccountNumber;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	@Override
	public String getRequestIdentifier() {
		return "GetSecuritiesRequest:" + this.accountNumber;
	}

}
