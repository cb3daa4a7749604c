/*
 * Describes an active customer session: call and session ids, a URL, and two nested enums for
 * session type and device kind. All five fields use one- to three-letter JSON keys, so renaming a
 * field leaves the wire format unchanged, while changing a key breaks it.
 */
package com.sylator.android.communication.model;

import com.squareup.moshi.Json;

public class CustomerActiveStatusDTO {
    @Json(name = "cId")
    private String callId;
    @Json(name = "dT")
    private DeviceType deviceType;
    @Json(name = "sId")
    private String sessionId;
    @Json(name = "t")
    private Type type;
    @Json(name = "u")
    private String url;

    /**
     * Only MOBILE and WEB are declared; a JSON value naming anything else has no matching
     * constant.
     */
    public enum DeviceType {
        MOBILE,
        WEB
    }

    public enum Type {
        CONFERENCE,
        WEBRTC
    }

    public String getCallId() {
        return this.callId;
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public Type getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
