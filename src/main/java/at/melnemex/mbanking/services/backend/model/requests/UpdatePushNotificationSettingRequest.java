/*
 * Holds one setting typed as the abstract AbstractPushNotificationSetting, so an instance of any
 * subclass can be stored. It is kept by reference, not copied.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting;

public class UpdatePushNotificationSettingRequest {
	private AbstractPushNotificationSetting pushNotificationSetting;
	
	public AbstractPushNotificationSetting getPushNotificationSetting() {
		return pushNotificationSetting;
	}
	
	public void setPushNotificationSetting(AbstractPushNotificationSetting pushNotificationSetting) {
		this.pushNotificationSetting = pushNotificationSetting;
	}
}
