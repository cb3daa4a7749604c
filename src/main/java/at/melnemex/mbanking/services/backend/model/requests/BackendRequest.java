package at.melnemex.mbanking.services.backend.model.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The body of every post to the backend: a list of Request entries, each with one sub-request set.
 */
public class BackendRequest {

    @SerializedName("request")
    private List<Request> request = new ArrayList<>();

    public List<Request> getRequest() {
        return request;
    }

    public void setRequest(List<Request> request) {
        this.request = request;
    }

}
