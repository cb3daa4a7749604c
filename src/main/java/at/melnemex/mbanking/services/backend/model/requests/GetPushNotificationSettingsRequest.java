package at.melnemex.mbanking.services.backend.model.requests;

/**
 * Asks for the push notification settings of the device with the given push token.
 */
public class GetPushNotificationSettingsRequest {

    private String fcmToken;

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

}
