/*
 * Carries one AccountBalancePushNotificationSetting, which is null until its setter stores a
 * reference, kept without copying.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.AccountBalancePushNotificationSetting;

public class UpdateAccountBalancePushNotificationSettingResponse extends AbstractResponse {
    private AccountBalancePushNotificationSetting accountBalancePushNotificationSetting;

    /**
     * Callers must handle null when no setting was stored.
     */
    public AccountBalancePushNotificationSetting getAccountBalancePushNotificationSetting() {
        return this.accountBalancePushNotificationSetting;
    }

    public void setAccountBalancePushNotificationSetting(AccountBalancePushNotificationSetting accountBalancePushNotificationSetting) {
        this.accountBalancePushNotificationSetting = accountBalancePushNotificationSetting;
    }
}
