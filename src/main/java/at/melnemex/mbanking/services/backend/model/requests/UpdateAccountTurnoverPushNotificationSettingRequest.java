/*
 * Wraps a single AccountTurnoverPushNotificationSetting in a request object. The setter stores it
 * by reference without copying, so later changes to that object show through the getter.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.AccountTurnoverPushNotificationSetting;

public class UpdateAccountTurnoverPushNotificationSettingRequest {
	private AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting;
	
	public AccountTurnoverPushNotificationSetting getAccountTurnoverPushNotificationSetting() {
		return accountTurnoverPushNotificationSetting;
	}
	
	public void setAccountTurnoverPushNotificationSetting(AccountTurnoverPushNotificationSetting accountTurnoverPushNotificationSetting) {
		this.accountTurnoverPushNotificationSetting = accountTurnoverPushNotificationSetting;
	}
}
