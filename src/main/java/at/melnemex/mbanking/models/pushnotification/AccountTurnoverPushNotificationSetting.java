/*
 * An account push-notification setting that adds an incoming and an outgoing limit Amount, exposed
 * through plain getters and setters with no validation.
 */
package at.melnemex.mbanking.models.pushnotification;

import at.melnemex.mbanking.models.Amount;

public class AccountTurnoverPushNotificationSetting extends AbstractAccountPushNotificationSetting {
    /**
     * Written to a Parcel in AccountTurnoverPushNotificationSetting$$Parcelable (outgoing first,
     * then incoming) and looked up there by these exact names, so renaming either field breaks
     * that class.
     */
    private Amount incomingLimitAmount;
    private Amount outgoingLimitAmount;

    public Amount getIncomingLimitAmount() {
        return incomingLimitAmount;
    }

    public Amount getOutgoingLimitAmount() {
        return outgoingLimitAmount;
    }

    public void setIncomingLimitAmount(Amount incomingLimitAmount) {
        this.incomingLimitAmount = incomingLimitAmount;
    }

    public void setOutgoingLimitAmount(Amount outgoingLimitAmount) {
        this.outgoingLimitAmount = outgoingLimitAmount;
    }
}
