/*
 * Standing order lifecycle states, each carrying its code string, plus a lookup from a code back
 * to the constant.
 */
package at.melnemex.mbanking.models

enum class StandingOrderStatus(val code: String) {
    ACTIVE("ACTIVE"),
    DELETED("DELETED"),
    PAUSED("PAUSED"),
    INACTIVE("INACTIVE");

    companion object {
        /**
         * Matching ignores case, so "paused" finds PAUSED; null or unknown codes return null.
         */
        fun findByCode(code: String?): StandingOrderStatus? {
            if (code == null) {
                return null
            }
            for (e in values()) {
                if (e.code.equals(code, ignoreCase = true)) {
                    return e
                }
            }
            return null
        }

    }
}
