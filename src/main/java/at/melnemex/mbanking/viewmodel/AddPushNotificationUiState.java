/*
 * Immutable value holding three push switches: ebox, account balance and account turnover. equals
 * and hashCode compare all three flags, so states with the same switches are interchangeable in
 * change checks or as keys. toString prints each flag by name.
 */
package at.melnemex.mbanking.viewmodel;

public final class AddPushNotificationUiState {
    public final boolean accountBalancePush;
    public final boolean accountTurnoverPush;
    public final boolean eboxPush;

    /**
     * The parameter order is ebox, balance, turnover, which differs from the field order. Because
     * all three are boolean, swapped arguments still compile.
     */
    public AddPushNotificationUiState(boolean eboxPush, boolean accountBalancePush, boolean accountTurnoverPush) {
        this.eboxPush = eboxPush;
        this.accountBalancePush = accountBalancePush;
        this.accountTurnoverPush = accountTurnoverPush;
    }

    @Override
    public final boolean equals(Object obj) {
        // Starts true and only the last comparison can clear it. Earlier mismatches return false
        // directly.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddPushNotificationUiState)) {
            return false;
        }
        AddPushNotificationUiState other = (AddPushNotificationUiState) obj;
        if (this.eboxPush != other.eboxPush) {
            return false;
        }
        if (this.accountBalancePush != other.accountBalancePush) {
            return false;
        }
        if (this.accountTurnoverPush != other.accountTurnoverPush) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds the flags in the order ebox, balance, turnover with multiplier 31. Example with
        // all three true, where Boolean.hashCode(true) is 1231: (1231*31+1231)*31+1231 = 1222383.
        return Boolean.hashCode(this.accountTurnoverPush) + (Boolean.hashCode(this.eboxPush) * 31 + Boolean.hashCode(this.accountBalancePush)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AddPushNotificationUiState(eboxPush=");
        stringBuilder.append(this.eboxPush);
        stringBuilder.append(", accountBalancePush=");
        stringBuilder.append(this.accountBalancePush);
        stringBuilder.append(", accountTurnoverPush=");
        // finish receives the builder, the turnover flag as text and the closing parenthesis.
        return android.support.v4.media.ToStringHelper.finish(stringBuilder, String.valueOf(this.accountTurnoverPush), ")");
    }
}
