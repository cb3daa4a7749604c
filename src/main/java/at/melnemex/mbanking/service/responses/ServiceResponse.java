/*
 * Holds the session id and the ordered list of typed replies built from one reply envelope, with
 * lookups by identity, by index and by type.
 */
package at.melnemex.mbanking.service.responses;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class ServiceResponse {
	public ArrayList<AResponse> responses;
	public String sessionId;
	public static final String TAG = "ServiceResponse";

	/**
	 * Jackson fills responses from the JSON property "response" and sessionId from "sessionId".
	 */
	@JsonCreator
	public ServiceResponse(
			@JsonProperty("sessionId") String sessionId,
			@JsonProperty("response") ArrayList<AResponse> responses) {
		this.sessionId = sessionId;
		this.responses = responses;
	}

	/**
	 * Compares with ==, so only the same instance matches; returns -1 when it is absent.
	 */
	public int getResponseIndex(AResponse response) {
		for (int i = 0; i < responses.size(); i++) {
			if (response == responses.get(i))
				return i;
		}
		return -1;
	}

	public int getResponseSize() {
		return responses.size();
	}

	public ArrayList<AResponse> getResponses() {
		return responses;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Returns the first element whose runtime class is class1 or a superclass of it, or null when
	 * there is none; for example, asking for SyncResponse.class returns the first SyncResponse in
	 * the list.
	 */
	public <T extends AResponse> T getTypedResponse(Class<T> class1) {
		for (AResponse sResponse : responses) {
			if (sResponse.getClass().isAssignableFrom(class1))
				return (T) sResponse;
		}
		return null;
	}

	/**
	 * An index outside 0 to size - 1 throws IndexOutOfBoundsException.
	 */
	public AResponse getTypedResponseByIndex(int index) {
		return responses.get(index);
	}
}
