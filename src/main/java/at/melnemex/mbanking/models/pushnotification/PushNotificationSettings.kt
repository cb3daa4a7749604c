/*
 * Holds one master on/off flag together with the individual push notification settings.
 */
package at.melnemex.mbanking.models.pushnotification

data class PushNotificationSettings(
    val active: Boolean,
    val settings: List<AbstractPushNotificationSetting>
)
