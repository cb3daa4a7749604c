/*
 * Document kinds, each with a code matching its constant name.
 */
package at.melnemex.mbanking.business.models

enum class InvestorProfileDocumentType(val code: String) {
    INVESTOR_PROFILE("INVESTOR_PROFILE"),
    ADDITIONAL_DOCUMENT("ADDITIONAL_DOCUMENT");

    companion object {
        /**
         * Matches case-insensitively; null or unknown codes yield null.
         */
        fun getByCode(code: String?): InvestorProfileDocumentType? {
            return values().find { value -> value.code.equals(code, ignoreCase = true) }
        }
    }
}
