/*
 * Carries one push notification setting typed as AbstractPushNotificationSetting, so any subclass
 * instance can be stored and returned.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting;

/**
 * Describes the result of an update of a notification push setting
 */
public class UpdatePushNotificationSettingResponse extends AbstractResponse{
    private AbstractPushNotificationSetting pushNotificationSetting;

    public void setPushNotificationSetting(AbstractPushNotificationSetting pushNotificationSetting) {
        this.pushNotificationSetting = pushNotificationSetting;
    }

    /**
     * Returns the abstract type, so callers that need a specific setting must check and cast it,
     * and must handle null when nothing was set.
     */
    public AbstractPushNotificationSetting getPushNotificationSetting() {
        return this.pushNotificationSetting;
    }
}
