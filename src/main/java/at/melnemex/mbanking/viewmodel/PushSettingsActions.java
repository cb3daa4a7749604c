/*
 * Create, load, save and delete operations for one push-notification setting;
 * AccountTurnoverSettingViewModel implements them through PushTurnoverActions.
 */
package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.pushnotification.AbstractAccountPushNotificationSetting;

public interface PushSettingsActions {
    void save();

    void delete();

    void loadSetting(final AbstractAccountPushNotificationSetting setting);

    void createNew();
}
