/*
 * Selects a push notification setting to delete by id and type.
 */
package at.melnemex.mbanking.services.backend.model.requests;

public class DeletePushNotificationSettingRequest {

    /**
     * A boxed Long, so an unset id stays null rather than defaulting to zero.
     */
    private Long notificationId;
    private String notificationType;

    public Long getNotificationId() {
        return notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

}
