/*
 * Carries one AccountTurnoverPushNotificationSetting, which is null until its setter stores a
 * reference, kept without copying.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AccountTurnoverPushNotificationSetting;

public class UpdateAccountTurnoverPushNotificationSettingResponse extends AbstractResponse {
    private AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting;

    /**
     * Callers must handle null when no setting was stored.
     */
    public AccountTurnoverPushNotificationSetting getAccountTurnoverPushNotificationSetting() {
        return this.accountTurnoverPushNotificationSetting;
    }

    public void setAccountTurnoverPushNotificationSetting(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting) {
        this.accountTurnoverPushNotificationSetting = accountTurnoverPushNotificationSetting;
    }
}
