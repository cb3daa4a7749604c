/*
 * Pairs an on/off flag with a push notification id in a plain mutable holder. Unlike most
 * responses here, it does not extend AbstractResponse.
 */
package at.melnemex.mbanking.services.backend.model.responses;

/**
 * AbstractPushNotificationSettingResponse
 */
public class AbstractPushNotificationSettingResponse {

    /**
     * Primitive, so it reads false until setActive is called; the id is boxed and reads null until
     * set.
     */
    private boolean active;
    private Long pushNotificationId;

    /*
     ********************************
     * PUBLIC
     ********************************
     */


    public Long getPushNotificationId() {
        return pushNotificationId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPushNotificationId(Long pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

}
