/*
 * Top-level Gson mapping for a reply that holds a session id and a list of Response entries; the
 * @SerializedName keys fix the JSON names.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackendResponse {



    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Explicitly null, so getResponse returns null, not an empty list, when the JSON has no
     * response key and nothing was set.
     */
    @SerializedName("response")
    private List<Response> response = null;

    /*
     ********************************
     * PUBLIC
     ********************************
     */




    public List<Response> getResponse() {
        return response;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
