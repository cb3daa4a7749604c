package at.privatra.sdk.token;

import at.privatra.sdk.network.BCRestResponse;

import org.json.JSONException;

/**
 * Wrapper for a REST Response.
 */
public final class RestResponseWrapper {
    /**
     * Neither field is assigned in this class, so both stay null unless set from outside.
     */
    public String bodyValue;

    public String headerValue;

    /**
     * Create a new {@link RestResponseWrapper}
     * @param response Response to wrap
     * @throws JSONException In case of JSONException
     */
    public RestResponseWrapper(BCRestResponse response) throws JSONException {
    }


}
