package at.melnemex.mbanking.services.backend.model;

/**
 * Chosen for the notification type EBOX by the subtype list on AbstractPushNotificationSetting; it has no fields of its own.
 */
public class EBoxPushNotificationSetting extends AbstractPushNotificationSetting {

}
