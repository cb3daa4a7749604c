/*
 * Pairs the push notification types available overall with the list of accounts, each with its own
 * supported types.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationConfiguration {

	/**
	 * Both lists start empty. The setters replace them outright, and a null passed in is stored as
	 * it is.
	 */
	private List<PushNotificationAccount> pushNotificationAccounts = new ArrayList<>();
	private List<String> availablePushNotificationTypes = new ArrayList<>();

	public List<String> getAvailablePushNotificationTypes() {
		return availablePushNotificationTypes;
	}

	public List<PushNotificationAccount> getPushNotificationAccounts() {
		return pushNotificationAccounts;
	}

	public void setAvailablePushNotificationTypes(List<String> availablePushNotificationTypes) {
		this.availablePushNotificationTypes = availablePushNotificationTypes;
	}

	public void setPushNotificationAccounts(List<PushNotificationAccount> pushNotificationAccounts) {
		this.pushNotificationAccounts = pushNotificationAccounts;
	}

}
