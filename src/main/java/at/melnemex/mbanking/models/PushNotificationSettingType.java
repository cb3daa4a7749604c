/*
 * Lists the push notification setting types and looks them up by their string code, which here
 * equals each constant's name.
 */
package at.melnemex.mbanking.models;

import org.apache.commons.lang3.StringUtils;

public enum PushNotificationSettingType {
    EBOX("EBOX"),
    ACCOUNT_TURNOVER("ACCOUNT_TURNOVER"),
    ACCOUNT_BALANCE("ACCOUNT_BALANCE");

    private final String code;

    PushNotificationSettingType(String code) {
        this.code = code;
    }

    /**
     * Matches while ignoring case, using StringUtils.equalsIgnoreCase, which accepts null. For
     * example, "ebox" gives EBOX, while null or an unknown code gives null.
     */
    public static final PushNotificationSettingType getByCode(String code) {
        for(PushNotificationSettingType pushNotificationType : PushNotificationSettingType.values()) {
            if(StringUtils.equalsIgnoreCase(code, pushNotificationType.getCode())) {
                return pushNotificationType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
