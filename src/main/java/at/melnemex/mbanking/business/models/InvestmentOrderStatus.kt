/*
 * Lists the order states, each carrying a code string equal to its name. Incoming codes can be
 * mapped back to a state.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

enum class InvestmentOrderStatus (val code: String): Serializable {
    ACCEPTED("ACCEPTED"),
    EXPIRED("EXPIRED"),
    COMPLETED("COMPLETED"),
    CANCELED("CANCELED"),
    PARTLYCOMPLETED("PARTLYCOMPLETED"),
    VALID ("VALID");
    companion object {
        /**
         * Compares case-insensitively in declaration order, so "accepted" yields ACCEPTED. Null or
         * an unknown code returns null rather than throwing.
         */
        fun findByCode(code: String?): InvestmentOrderStatus? {
            if (code == null) return null
            for (s in values()) {
                if (s.code.equals(code, true)) return s
            }
            return null
        }
    }
}
