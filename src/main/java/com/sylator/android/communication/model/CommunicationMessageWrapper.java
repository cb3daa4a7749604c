/*
 * Batches a list of channels with a list of messages, serialized under the short keys c and m,
 * plus an optional additionalProperties string under ad. The constructor takes only the two lists,
 * so additionalProperties stays null until set. Lists are stored and returned by reference, so
 * changes made through a getter's list show up in this object.
 */
package com.sylator.android.communication.model;

import com.sylator.app.communication.shared.CommunicationChannel;
import com.squareup.moshi.Json;

import java.util.List;

public class CommunicationMessageWrapper {
    @Json(name = "ad")
    private String additionalProperties;
    @Json(name = "c")
    private List<CommunicationChannel> channels;
    @Json(name = "m")
    private List<CommunicationMessage> messages;

    public CommunicationMessageWrapper(List<CommunicationChannel> channels, List<CommunicationMessage> messages) {
        this.channels = channels;
        this.messages = messages;
    }

    public String getAdditionalProperties() {
        return this.additionalProperties;
    }

    public List<CommunicationChannel> getChannels() {
        return this.channels;
    }

    public List<CommunicationMessage> getMessages() {
        return this.messages;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public void setChannels(List<CommunicationChannel> channels) {
        this.channels = channels;
    }

    public void setMessages(List<CommunicationMessage> messages) {
        this.messages = messages;
    }
}
