/*
 * Keeps the state shared by all push notification settings: whether it is active, its id and its
 * type.
 */
package at.melnemex.mbanking.models.pushnotification;

import at.melnemex.mbanking.models.PushNotificationSettingType;

/**
 * Abstract base class for push notification setting.
 */
public abstract class AbstractPushNotificationSetting {

    private boolean active;
    /**
     * A boxed Long that may be null; the parcel code writes a marker for that case.
     */
    private Long notificationId;
    /**
     * Package-private unlike the others, so the parcel code in this package reads and writes it
     * directly.
     */
    PushNotificationSettingType notificationType;


    public Long getNotificationId() {
        return notificationId;
    }

    public PushNotificationSettingType getNotificationType() {
        return notificationType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationType(PushNotificationSettingType notificationType) {
        this.notificationType = notificationType;
    }
}
