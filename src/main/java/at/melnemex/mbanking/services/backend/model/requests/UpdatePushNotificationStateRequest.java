/*
 * Pairs an active flag, false by default, with a push token string; the two are set independently.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class UpdatePushNotificationStateRequest {
	private boolean active;
	private String fcmToken;
	
	public String getFcmToken() {
		return fcmToken;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public void setFcmToken(String fcmToken) {
		this.fcmToken = fcmToken;
	}
}
