/*
 * Parameterless request; every instance returns the same identifier, its simple class name.
 */
package at.melnemex.mbanking.service.request;

public class GetEServiceOrderStateAccountListRequest extends AServiceRequest {

	private static final String REQID = GetEServiceOrderStateAccountListRequest.class
			.getSimpleName();

	@Override
	public String getRequestIdentifier() {
		return GetEServiceOrderStateAccountListRequest.REQID;
	}

}
