/*
 * Holds the adviser that Jackson reads from the "adviser" JSON field, beside the result handed to
 * the superclass, and returns it unchanged through its one getter.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;
import at.melnemex.mbanking.service.serviceentity.ServiceAdviser;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AdviserResponse extends AResponse {
    private final ServiceAdviser adviser;

    @JsonCreator
    public AdviserResponse(@JsonProperty("result") Result result, @JsonProperty("adviser") ServiceAdviser adviser) {
        super(result);
        this.adviser = adviser;
    }

    public ServiceAdviser getAdviser() {
        return adviser;
    }
}
