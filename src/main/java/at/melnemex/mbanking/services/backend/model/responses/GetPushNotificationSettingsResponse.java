/*
 * Combines an overall active flag with a list of settings. The elements are the model type
 * AbstractPushNotificationSetting, not AbstractPushNotificationSettingResponse from this package.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * GetPushNotificationSettingsResponse
 */
public class GetPushNotificationSettingsResponse extends AbstractResponse {


    /**
     * Primitive, so it reads false until setActive is called.
     */
    private boolean active;
    /**
     * Starts empty. setPushNotificationSettings stores the caller's own instance, so passing null
     * leaves getPushNotificationSettings returning null.
     */
    private List<AbstractPushNotificationSetting> pushNotificationSettings = new ArrayList<>();


    /*
     ********************************
     * PUBLIC
     ********************************
     */



    public List<AbstractPushNotificationSetting> getPushNotificationSettings() {
        return pushNotificationSettings;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPushNotificationSettings(List<AbstractPushNotificationSetting> pushNotificationSettings) {
        this.pushNotificationSettings = pushNotificationSettings;
    }
}
