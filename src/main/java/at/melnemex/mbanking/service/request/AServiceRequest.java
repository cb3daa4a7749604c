/*
 * Base for every request sent through WebServiceProvider.query; subclasses are serialized by
 * Jackson and each is wrapped under a key taken from serializationGetRequestKey.
 */
package at.melnemex.mbanking.service.request;

import com.dynatrace.apm.uem.mobile.android.UemAction;
import com.fasterxml.jackson.annotation.JsonIgnore;

public abstract class AServiceRequest {

	public UemAction dynatraceToken = null;

	@JsonIgnore
	public abstract String getRequestIdentifier();

	/**
	 * Returning null makes query fall back to the class name with a lower-case first letter.
	 */
	public String serializationGetRequestKey() {
		return null;
	}

	//dynatrace add-ons
	public UemAction getDynatraceToken() {
		return dynatraceToken;
	}

	public void setDynatraceToken(UemAction dynatraceToken) {
		this.dynatraceToken = dynatraceToken;
	}

}
