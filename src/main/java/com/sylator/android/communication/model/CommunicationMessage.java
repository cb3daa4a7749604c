/*
 * Pairs a channel with a string payload, serialized under the short Moshi keys c and p. The only
 * constructor takes both values, though either may be null and both can be replaced later through
 * setters.
 */
package com.sylator.android.communication.model;

import com.sylator.app.communication.shared.CommunicationChannel;
import com.squareup.moshi.Json;

public class CommunicationMessage {
    @Json(name = "c")
    private CommunicationChannel channel;
    @Json(name = "p")
    private String payload;

    public CommunicationMessage(CommunicationChannel channel, String payload) {
        this.channel = channel;
        this.payload = payload;
    }

    public CommunicationChannel getChannel() {
        return this.channel;
    }

    public String getPayload() {
        return this.payload;
    }

    public void setChannel(CommunicationChannel channel) {
        this.channel = channel;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
