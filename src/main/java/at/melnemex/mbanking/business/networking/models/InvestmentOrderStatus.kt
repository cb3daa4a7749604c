/*
 * Enumerates order statuses, each with a code equal to its name, and resolves raw status text to a
 * constant.
 */
package at.melnemex.mbanking.business.networking.models

enum class InvestmentOrderStatus constructor(val code: String) {
    ACCEPTED("ACCEPTED"),
    EXPIRED("EXPIRED"),
    COMPLETED("COMPLETED"),
    CANCELED("CANCELED"),
    PARTLYCOMPLETED("PARTLYCOMPLETED"),
    VALID("VALID");

    companion object {
        /**
         * Linear search ignoring case, so "accepted" gives ACCEPTED. Null or unmatched input
         * returns null, whereas valueOf would throw.
         */
        fun findByCode(code: String?): InvestmentOrderStatus? {
            if (code == null) return null
            for (status in InvestmentOrderStatus.values()) {
                if (status.code.equals(code, ignoreCase = true)) {
                    return status
                }
            }
            return null
        }
    }
}
