/*
 * Parameterless accounts request whose identifier is a class-level constant, which callers can
 * also read without an instance through the static accessor.
 */
package at.melnemex.mbanking.service.request;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetAccountsRequest extends AServiceRequest {

	protected static final String REQID = GetAccountsRequest.class
			.getSimpleName();

	public static String getStaticRequestIdentifier() {
		return REQID;
	}

	@Override
	public String getRequestIdentifier() {
		return getStaticRequestIdentifier();
	}

}
