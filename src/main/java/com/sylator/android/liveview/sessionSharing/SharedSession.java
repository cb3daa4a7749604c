/*
 * Carries one shared session's identifiers and state between Android components as a Parcelable.
 * writeToParcel writes the four strings and then the state's enum name in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.sylator.android.liveview.sessionSharing;

import android.os.Parcel;
import android.os.Parcelable;

public class SharedSession implements Parcelable {
    public String sessionId;
    public String shareId;
    public String tenantId;
    public String initiatorApplicationId;
    public SessionState sessionState;

    public SharedSession() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every value into the wrong field. valueOf throws if the stored name matches no
     * SessionState constant.
     */
    public SharedSession(Parcel source) {
        this.sessionId = source.readString();
        this.shareId = source.readString();
        this.tenantId = source.readString();
        this.initiatorApplicationId = source.readString();
        this.sessionState = SessionState.valueOf(source.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInitiatorApplicationId() {
        return initiatorApplicationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setInitiatorApplicationId(String initiatorApplicationId) {
        this.initiatorApplicationId = initiatorApplicationId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionState(SessionState sessionState) {
        this.sessionState = sessionState;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sessionId);
        dest.writeString(this.shareId);
        dest.writeString(this.tenantId);
        dest.writeString(this.initiatorApplicationId);
        // name() is called on sessionState, so the state must be set before parceling; a null
        // state throws here.
        dest.writeString(this.sessionState.name());
    }

    public static final Creator<SharedSession> CREATOR = new Creator() {
        public SharedSession createFromParcel(Parcel source) {
            return new SharedSession(source);
        }
        public SharedSession[] newArray(int size) {
            return new SharedSession[size];
        }
    };

    public enum SessionState{
        ONGOING,
        STOPPED
    }
}
