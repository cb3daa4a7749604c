/*
 * Maps short account state codes to enum constants, each paired with a string resource for its
 * display label, and resolves incoming codes back to a constant through getByCode. Codes that
 * match nothing fall back to Unknown instead of failing.
 */
package at.melnemex.mbanking.models

import androidx.annotation.StringRes
import at.melnemex.mbanking.R
import org.apache.commons.lang3.StringUtils

enum class ElectronicCashAccountState(
    val code: String,
    @StringRes val stringRes: Int
) {
    ACTIVE("A", R.string.electroniccash_carddetails_state_active),
    INACTIVE("S0", R.string.electroniccash_carddetails_state_inactive),
    NOT_EXPENSED("NA", R.string.electroniccash_carddetails_state_not_expensed),
    DELETION_YEAR_END("LJ", R.string.electroniccash_carddetails_state_deletion_year_end),
    DELETION_VALIDITY("LZ", R.string.electroniccash_carddetails_state_deletion_validity),
    DELETED("L", R.string.electroniccash_carddetails_state_deleted),
    DELETION_PENDING("LV", R.string.electroniccash_carddetails_state_deletion_pending),
    LOCKED_HARD_CZ("S7", R.string.electroniccash_carddetails_state_locked_hard_cz),
    LOCKED_SOFT_CZ("S6", R.string.electroniccash_carddetails_state_locked_soft_cz),
    LOCKED_CREDITWORTHINESS("S5", R.string.electroniccash_carddetails_state_locked_creditworthiness),
    LOCKED("S", R.string.electroniccash_carddetails_state_locked),
    LOCKED_OLI("B", R.string.electroniccash_carddetails_state_locked_oli),
    LOCKED_MAIL_LOSS("S2", R.string.electroniccash_carddetails_state_locked_mailloss),
    LOCKED_DEATH("S4", R.string.electroniccash_carddetails_state_locked_death),
    LOCKED_CHEATING("S3", R.string.electroniccash_carddetails_state_locked_cheating),
    Unknown("", R.string.electroniccash_carddetails_state_unknown);

    companion object {
        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument, ignoring case, so "s5" gives LOCKED_CREDITWORTHINESS. Whole strings are
         * compared, so "S" matches only LOCKED and never S0 or S7, and "X" falls through to
         * Unknown.
         */
        fun getByCode(code: String): ElectronicCashAccountState {
            for (st in values()) {
                if (StringUtils.equalsIgnoreCase(st.code, code)) return st
            }
            return Unknown
        }
    }
}
