/*
 * Carries nothing but the result read from the "result" JSON field and passed to the superclass.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckIbanResponse extends AResponse {

    @JsonCreator
	public CheckIbanResponse(@JsonProperty("result") Result result) {
		super(result);
	}

}
