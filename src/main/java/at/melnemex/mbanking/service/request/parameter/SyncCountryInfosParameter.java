/*
 * Holds one immutable, nullable ifModifiedSince value, set only through the constructor.
 */
package at.melnemex.mbanking.service.request.parameter;

public class SyncCountryInfosParameter {
	public final Long ifModifiedSince;
	
	public SyncCountryInfosParameter(Long ifModifiedSince) { 
		this.ifModifiedSince = ifModifiedSince;
	}
}
