/*
 * Builds two lookup tables for switch statements. The first maps WebsocketNotificationType
 * ordinals to case numbers (TRANSACTION_RESULT_READY 1, TRANSACTION_CANCELED 2,
 * TRANSACTION_INPROGRESS 3); the second maps positions 0 and 1 of UnboxedEnums.values(2) to 1 and
 * 2. Unset entries stay 0, the case no branch matches.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo;

import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;

public abstract class WebsocketNotificationTypeMapping {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mapping = new int[WebsocketNotificationType.values().length];
        try {
            mapping[WebsocketNotificationType.TRANSACTION_RESULT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebsocketNotificationType.TRANSACTION_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WebsocketNotificationType.TRANSACTION_INPROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
        // Indexes 0 and 1 are written directly rather than through ordinals, so this table needs
        // at least two values.
        int[] mapping1 = new int[at.melnemex.mbanking.activities.UnboxedEnums.values(2).length];
        try {
            mapping1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping1[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = mapping1;
    }
}
