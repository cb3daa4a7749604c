/*
 * Wraps a single EBoxPushNotificationSetting in a request object. The setter stores it by
 * reference rather than copying it, and the getter returns null until it is set.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.EBoxPushNotificationSetting;

public class UpdateEBoxPushNotificationSettingRequest {
	private EBoxPushNotificationSetting eBoxPushNotificationSetting;
	
	public EBoxPushNotificationSetting getEBoxPushNotificationSetting() {
		return eBoxPushNotificationSetting;
	}
	
	public void setEBoxPushNotificationSetting(EBoxPushNotificationSetting eBoxPushNotificationSetting) {
		this.eBoxPushNotificationSetting = eBoxPushNotificationSetting;
	}
}
