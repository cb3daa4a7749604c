/*
 * Carries one conference action: its type, a string value, an optional Long time and a push-to-all
 * flag. It declares no @Json names, unlike its sibling models; time may be null, while the
 * primitive pushToAllPods reads as false until set.
 */
package com.sylator.android.communication.model;

public class CommunicationActionDTO {
    private boolean pushToAllPods;
    private Long time;
    private ConferenceActionType type;
    private String value;

    public Long getTime() {
        return this.time;
    }

    public ConferenceActionType getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isPushToAllPods() {
        return this.pushToAllPods;
    }

    public void setPushToAllPods(boolean pushToAllPods) {
        this.pushToAllPods = pushToAllPods;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setType(ConferenceActionType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
