/*
 * Maps a card account's state code to an enum constant that also carries the Android string
 * resource for displaying it, with Unknown as the fallback for any code that matches no constant.
 */
package at.melnemex.mbanking.models

import androidx.annotation.StringRes
import at.melnemex.mbanking.R
import org.apache.commons.lang3.StringUtils

enum class CreditCardAccountState(
    val code: String,
    @StringRes val stringRes: Int
) {
    ACTIVE("A", R.string.electroniccash_carddetails_state_active),
    INACTIVE("S0", R.string.electroniccash_carddetails_state_inactive),
    DELETED("L", R.string.electroniccash_carddetails_state_deleted),
    LOCKED("S", R.string.electroniccash_carddetails_state_locked),
    Unknown("", R.string.electroniccash_carddetails_state_unknown);

    companion object {
        fun getByCode(code: String): CreditCardAccountState {
            for(state in entries){
                // This is a case-insensitive whole-code match: "s" gives LOCKED, while "S0" gives
                // INACTIVE and not LOCKED.
                if(StringUtils.equalsIgnoreCase(state.code, code)) {
                    return state
                }
            }
            return Unknown
        }
    }
}
