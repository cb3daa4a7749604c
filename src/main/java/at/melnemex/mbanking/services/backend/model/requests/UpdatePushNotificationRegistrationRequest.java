/*
 * Holds a push token and a platform name as plain strings. Nothing here checks that either value
 * is set or non-empty before use.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class UpdatePushNotificationRegistrationRequest {
	private String fcmToken;
	private String pushNotificationPlatform;
	
	public String getFcmToken() {
		return fcmToken;
	}
	
	public String getPushNotificationPlatform() {
		return pushNotificationPlatform;
	}
	
	public void setFcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
	}
	
	public void setPushNotificationPlatform(String pushNotificationPlatform) {
		this.pushNotificationPlatform = pushNotificationPlatform;
	}
}
