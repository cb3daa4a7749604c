/*
 * Base for each typed reply inside a ServiceResponse, holding its Result; unknown JSON properties
 * are ignored when it is deserialized.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class AResponse {

	public final Result result;

	public AResponse(Result result) {
		this.result = result;
	}

	public Result getResult() {
		return result;
	}

	public void showResultType() {

	}
}
