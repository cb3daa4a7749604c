/*
 * Carries only the result read from the "result" JSON field and has no fields or getters of its
 * own.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class LogoutResponse extends AResponse {

    @JsonCreator
	public LogoutResponse(@JsonProperty("result") Result result) {
		super(result);
	}
}
