/*
 * Three order change kinds, each paired with its code string, plus a lookup from code to kind.
 */
package at.melnemex.mbanking.business.networking.models

enum class InvestmentOrderChangeType(val code: String) {
    EDIT("EDIT"),
    DELETE("DELETE"),
    REACTIVATE("REACTIVATE");

    companion object {
        /**
         * Returns null for a null or unknown code; matching ignores case, so "edit" yields EDIT.
         */
        fun findByCode(code: String?): InvestmentOrderChangeType? {
            if (code == null) {
                return null
            }
            for (type in values()) {
                if (type.code.equals(code, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
