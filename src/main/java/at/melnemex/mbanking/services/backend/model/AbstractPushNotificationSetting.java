package at.melnemex.mbanking.services.backend.model;

import at.melnemex.mbanking.services.backend.JsonSubtype;
import at.melnemex.mbanking.services.backend.JsonType;

/**
 * diese klasse wird als model für benachrichtigungseinstellungen verwendet. die jsonType annotation liefert die information,
 * welche unterklasse abhängig von notificationType zu verwenden ist.
 *
 * @see EBoxPushNotificationSetting
 * @see AccountTurnoverPushNotificationSetting
 * @see AccountBalancePushNotificationSetting
 */
@JsonType(property = "notificationType", subtypes = {
		@JsonSubtype(clazz = EBoxPushNotificationSetting.class, name = "EBOX"),
		@JsonSubtype(clazz = AccountBalancePushNotificationSetting.class, name = "ACCOUNT_BALANCE"),
		@JsonSubtype(clazz = AccountTurnoverPushNotificationSetting.class, name = "ACCOUNT_TURNOVER")
})
public abstract class AbstractPushNotificationSetting
{
	// Boxed, so the id stays null until one is set.
	private Long notificationId;

	/**
	 * EBOX, ACCOUNT_TURNOVER, ACCOUNT_BALANCE
	 */
	private String notificationType;

	// Primitive, so a setting that was never set reads as inactive.
	private boolean active;

	public Long getNotificationId()
	{
		return notificationId;
	}

	public String getNotificationType()
	{
		return notificationType;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setNotificationId(Long notificationId)
	{
		this.notificationId = notificationId;
	}

	// Values are expected to be one of the subtype names listed in the JsonType annotation. A
	// value not listed there has no subclass mapped to it.
	public void setNotificationType(String notificationType)
	{
		this.notificationType = notificationType;
	}
}
