/*
 * Wraps a single AccountBalancePushNotificationSetting in a request object. The setter stores the
 * setting by reference, so changes made to that object afterwards show through the getter.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.AccountBalancePushNotificationSetting;

public class UpdateAccountBalancePushNotificationSettingRequest {
	private AccountBalancePushNotificationSetting accountBalancePushNotificationSetting;
	
	public AccountBalancePushNotificationSetting getAccountBalancePushNotificationSetting() {
		return accountBalancePushNotificationSetting;
	}
	
	public void setAccountBalancePushNotificationSetting(AccountBalancePushNotificationSetting accountBalancePushNotificationSetting) {
		this.accountBalancePushNotificationSetting = accountBalancePushNotificationSetting;
	}
}
