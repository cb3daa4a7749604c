/*
 * Collects the response types a screen wants from the EntityManager, each mapped to an optional
 * service request.
 */
package at.melnemex.mbanking.entitymanager;

import at.melnemex.mbanking.service.request.AServiceRequest;

import java.util.HashMap;

public class EntityManagerRequest {

	private HashMap<Message.ResponseType, AServiceRequest> hashRequest;

	public EntityManagerRequest() {
		hashRequest = new HashMap<Message.ResponseType, AServiceRequest>();
	}

	/**
	 * Add request with this type
	 */
	public void addRequest(Message.ResponseType type) {
		// Null means no specific service request. Adding a type twice keeps only the last value.
		hashRequest.put(type, null);
	}

	/**
	 * Add request with this type and service request
	 */
	public void addRequest(Message.ResponseType type, AServiceRequest request) {
		hashRequest.put(type, request);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	protected HashMap<Message.ResponseType, AServiceRequest> getHashRequest() {
		return hashRequest;
	}

}
