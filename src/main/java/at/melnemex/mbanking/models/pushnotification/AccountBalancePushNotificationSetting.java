package at.melnemex.mbanking.models.pushnotification;

import at.melnemex.mbanking.models.Amount;

/**
 * A push notification setting which checks for a specific aount, e.g. below or upper than a certain amount.
 */
public class AccountBalancePushNotificationSetting extends  AbstractAccountPushNotificationSetting {

    /**
     * The parcel wrapper refers to both limits by field name strings, so a rename must be matched
     * there.
     */
    private Amount upperLimitAmount;
    private Amount lowerLimitAmount;


    public Amount getLowerLimitAmount() {
        return lowerLimitAmount;
    }

    public Amount getUpperLimitAmount() {
        return upperLimitAmount;
    }

    public void setLowerLimitAmount(Amount lowerLimitAmount) {
        this.lowerLimitAmount = lowerLimitAmount;
    }

    public void setUpperLimitAmount(Amount upperLimitAmount) {
        this.upperLimitAmount = upperLimitAmount;
    }
}
