package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Result;

import com.google.gson.annotations.SerializedName;

/**
 * Base of all sub-responses: the result of the request they answer.
 */
public class AbstractResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
