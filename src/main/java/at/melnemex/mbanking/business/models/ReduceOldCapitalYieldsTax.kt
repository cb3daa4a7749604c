/*
 * Yes/no setting for reducing old capital yields tax, mapped to codes and the shared yes/no string
 * resources.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.R

import java.io.Serializable

enum class ReduceOldCapitalYieldsTax(val code: String) : Serializable {
    YES("YES"), NO("NO");

    val displayText: Int get() {
        return when (this) {
            YES -> R.string.settings_yes
            NO -> R.string.settings_no
        }
    }

    companion object {
        /**
         * Case-insensitive; "yes" gives YES, null or other codes give null.
         */
        fun findByCode(code: String?): ReduceOldCapitalYieldsTax? {
            if (code == null) return null
            return values().find { it.code.equals(code, ignoreCase = true) }
        }
    }
}
