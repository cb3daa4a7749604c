package at.melnemex.mbanking.models.pushnotification;

/**
 * A push notification setting for new messages in the e-box; it adds nothing to the base
 * setting.
 */
public class EBoxPushNotificationSetting extends AbstractPushNotificationSetting {
}
