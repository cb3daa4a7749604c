/*
 * Logout request with no fields; its identifier is null rather than a name.
 */
package at.melnemex.mbanking.service.request;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LogoutRequest extends AServiceRequest {

	@Override
	public String getRequestIdentifier() {
		return null;
	}
}
