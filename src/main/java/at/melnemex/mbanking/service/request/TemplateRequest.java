/*
 * Template request for one account number; the identifier ignores the account, so all instances
 * share the class-name constant.
 */
package at.melnemex.mbanking.service.request;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class TemplateRequest extends AServiceRequest {

	private static final String REQID = TemplateRequest.class.getSimpleName();

	private final String accountNumber;

	public TemplateRequest(final String pAccountNumber) {
		this.accountNumber = pAccountNumber;
	}

	/**
	 * Static accessor, so the identifier is available without an instance.
	 */
	public static String getStaticRequestIdentifier() {
		return REQID;
	}

	public String getAccountNumber() {
		return this.accountNumber;
	}

	@Override
	public String getRequestIdentifier() {
		return TemplateRequest.getStaticRequestIdentifier();
	}

}
