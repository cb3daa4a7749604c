/*
 * Carries one EBoxPushNotificationSetting in a field that stays null until its setter stores a
 * reference, kept without copying.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBoxPushNotificationSetting;

/**
 * Describes the result of an update of a ebox notification push setting
 */
public class UpdateEBoxPushNotificationSettingResponse extends AbstractResponse {

    private EBoxPushNotificationSetting eBoxPushNotificationSetting;

    /**
     * Returns the stored reference, or null when none was set.
     */
    public EBoxPushNotificationSetting getEBoxPushNotificationSetting() {
        return this.eBoxPushNotificationSetting;
    }

    public void setEBoxPushNotificationSetting(EBoxPushNotificationSetting eBoxPushNotificationSetting) {
        this.eBoxPushNotificationSetting = eBoxPushNotificationSetting;
    }
}
