/*
 * Execution subtype enum whose codes match the constant names.
 */
package at.melnemex.mbanking.business.models

enum class InvestmentOrderExecutionSubType(val code: String) {
    ABSOLUTE("ABSOLUTE"),
    PERCENT("PERCENT");

    companion object {

        /**
         * Case-insensitive lookup, so "percent" gives PERCENT; a null or unknown code gives null.
         */
        fun findByCode(code: String?): InvestmentOrderExecutionSubType? {
            if (code == null) {
                return null
            }
            return InvestmentOrderExecutionSubType.values().firstOrNull{ it.code.equals(code, ignoreCase = true) }
        }
    }
}
