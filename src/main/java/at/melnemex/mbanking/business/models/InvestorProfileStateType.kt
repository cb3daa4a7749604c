/*
 * Profile states keyed by codes equal to their names.
 */
package at.melnemex.mbanking.business.models

enum class InvestorProfileStateType(val code: String) {
    OK("OK"), SOON("SOON"), EXPIRED("EXPIRED");

    companion object {
        /**
         * Case-sensitive exact match, so "ok" yields null.
         */
        fun getByCode(code: String?): InvestorProfileStateType? {
            return values().find { value -> value.code == code }
        }
    }
}
