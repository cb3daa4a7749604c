/*
 * Lists the accepted security identifier schemes, each tied to its code string.
 */
package at.melnemex.mbanking.business.models

enum class PortfolioSecurityIdScheme(val code: String) {
    ISIN("ISIN"), TELE("TELE"), WM("WM"), OEKB("OEKB"), INT("INT");

    companion object {
        /**
         * Case-insensitive; "isin" gives ISIN, null or unknown codes give null.
         */
        fun findByCode(code: String?): PortfolioSecurityIdScheme? {
            if (code == null) return null
            return values().find { it.code.equals(code, ignoreCase = true) }
        }
    }
}
