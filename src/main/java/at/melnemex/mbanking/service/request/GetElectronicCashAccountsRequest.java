/*
 * Parameterless request whose identifier is always its simple class name, held in a protected
 * constant.
 */
package at.melnemex.mbanking.service.request;

public class GetElectronicCashAccountsRequest extends AServiceRequest {

	protected static final String REQID = GetElectronicCashAccountsRequest.class
			.getSimpleName();

	@Override
	public String getRequestIdentifier() {
		return GetElectronicCashAccountsRequest.REQID;
	}

}
