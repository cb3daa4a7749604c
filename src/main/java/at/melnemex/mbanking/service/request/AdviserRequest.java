/*
 * Request with no payload whose identifier is always its simple class name.
 */
package at.melnemex.mbanking.service.request;

public class AdviserRequest extends AServiceRequest {
	
	private static final String REQID = AdviserRequest.class.getSimpleName();

	@Override
	public String getRequestIdentifier() {
		return AdviserRequest.REQID;
	}

}
