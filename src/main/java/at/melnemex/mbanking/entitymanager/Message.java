/*
 * Holds the result of a service request: a Status fixed at construction, an optional Exception set
 * later, and responses stored in a map keyed by ResponseType. Callers can list the stored types
 * with getResponseTypes, or test one with containsResponseType, and then read its object with
 * getResponseByType.
 */
package at.melnemex.mbanking.entitymanager;

import at.melnemex.mbanking.service.Result;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

public class Message {

	private Exception mException;

	/**
	 * A HashMap keeps one value per key, so there is at most one response object per ResponseType.
	 * getResponseByType returns null for a type with no entry.
	 */
	private HashMap<ResponseType, Object> mHashResponse;

	protected LinkedList<Message.ResponseType> responseFilter;

	private Message.Status mStatus;

	/**
	 * result should normally be null
	 */
	private Result mResult;

	// constructors ----------------------------------------------------------------------------------------------------------------------------

	public Message(Message.Status status) {
		mHashResponse = new HashMap<Message.ResponseType, Object>();
		mStatus = status;
		mResult = null;
	}

	// public methods --------------------------------------------------------------------------------------------------------------------------

	public boolean containsResponseType(Message.ResponseType responseType) {
		return mHashResponse.containsKey(responseType);
	}

	public Exception getException() {
		return mException;
	}

	public Object getResponseByType(Message.ResponseType responseType) {
		return mHashResponse.get(responseType);
	}

	/**
	 * Returns the map's live key view, not a copy, so removing a type through the returned set
	 * also drops its response from this message.
	 */
	public Set<Message.ResponseType> getResponseTypes() {
		return mHashResponse.keySet();
	}

	public Result getResult() {
		return mResult;
	}

	public Message.Status getStatus() {
		return mStatus;
	}

	public void setException(Exception exception) {
		mException = exception;
	}

	public enum ResponseType {
		AD_ARTICLE, ATM, BRANCH, CONVERTER_EXCHANGE_RATE, COUNTRY_EXCHANGE_RATE, BLOCK_CARD, HELP_AND_FEEDBACK, IMPRINT, SESSION_EXPIRED, ADVISER
	}

	public enum Status {
		SUCCESS, LOCAL_ERROR_DATA_AVAILABLE, LOCAL_ERROR_NO_DATA, SERVER_ERROR;
	}

}
