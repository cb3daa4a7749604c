/*
 * Holds an account number and the push notification types that account supports.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationAccount {

    private String number;
    /**
     * Final and created empty, with no setter. The getter returns this same list, so callers fill
     * it through the getter.
     */
    private final List<String> supportedPushNotificationTypes = new ArrayList<>();

    public String getNumber() {
        return number;
    }

    public List<String> getSupportedPushNotificationTypes() {
        return supportedPushNotificationTypes;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
