/*
 * Builds two lookup tables, filled once when the class loads, that translate enum ordinals into
 * small case numbers for switch statements. Positions left unset stay 0, which matches none of the
 * assigned case numbers.
 */
package at.melnemex.mbanking.features.securitiesorder.investorprofile;

import at.melnemex.mbanking.activities.UnboxedEnums;
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType;

public abstract class NotificationTypeSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] mArr = new int[WebsocketNotificationType.values().length];
        try {
            // For example, TRANSACTION_CANCELED's ordinal slot holds 2, so
            // $EnumSwitchMapping$0[type.ordinal()] selects the second case; each assignment is
            // guarded so that a constant missing at runtime leaves its slot at 0 instead of
            // failing class initialization.
            mArr[WebsocketNotificationType.TRANSACTION_RESULT_READY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mArr[WebsocketNotificationType.TRANSACTION_CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mArr[WebsocketNotificationType.TRANSACTION_INPROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$0 = mArr;

        // Enum whose constants are represented as plain int ordinals
        int[] mArr2 = new int[UnboxedEnums.values(2).length];
        try {
            // Ordinal 0 maps to 1 and ordinal 1 maps to 2; the table length follows
            // UnboxedEnums.values(2), so any further ordinals keep 0.
            mArr2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mArr2[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$1 = mArr2;
    }
}
