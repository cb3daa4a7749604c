/*
 * Holds the ping reply: the result, a payload string and the server time as a long, each read from
 * the JSON field of the same name and returned unchanged.
 */
package at.melnemex.mbanking.service.responses;

import at.melnemex.mbanking.service.Result;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PingResponse extends AResponse {
    private final String payload;
    private final long serverTime;

    @JsonCreator
    public PingResponse(@JsonProperty("result") Result result, @JsonProperty("payload") String payload, @JsonProperty("serverTime") long serverTime) {
        super(result);
        this.payload = payload;
        this.serverTime = serverTime;
    }

    public String getPayload() {
        return payload;
    }

    public long getServerTime() {
        return serverTime;
    }
}
