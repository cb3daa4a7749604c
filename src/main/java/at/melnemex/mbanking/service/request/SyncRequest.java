/*
 * Request whose fields are written by Jackson as same-named members; query's default ObjectMapper
 * writes unset fields as JSON null.
 */
package at.melnemex.mbanking.service.request;

import at.melnemex.mbanking.service.request.parameter.SyncServiceParameter;

public class SyncRequest extends AServiceRequest {

	public SyncServiceParameter branch;
	public SyncServiceParameter atm;
	public SyncServiceParameter blockCard;
	public SyncServiceParameter imprintUrl;
	public SyncServiceParameter ads;
	public SyncServiceParameter helpAndFeedback;
	public SyncServiceParameter countryInfos;

	public static final String REQID = "SyncRequest";

	/**
	 * Fixed value, so every instance has the same identifier whatever its parameters.
	 */
	@Override
	public String getRequestIdentifier() {
		return REQID;
	}
}
