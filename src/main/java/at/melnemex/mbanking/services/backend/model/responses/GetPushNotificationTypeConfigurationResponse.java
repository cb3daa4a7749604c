/*
 * Holds the push notification types on offer and the push notification accounts, each in a final
 * list that starts empty and has no setter.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.models.PushNotificationAccount;

import java.util.ArrayList;
import java.util.List;

public class GetPushNotificationTypeConfigurationResponse extends AbstractResponse {
    private final List<String> availablePushNotificationTypes = new ArrayList<>();
    private final List<PushNotificationAccount> pushNotificationAccounts = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so callers fill or change it in place.
     */
    public List<String> getAvailablePushNotificationTypes() {
        return availablePushNotificationTypes;
    }

    public List<PushNotificationAccount> getPushNotificationAccounts() {
        return pushNotificationAccounts;
    }
}
