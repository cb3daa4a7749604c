/*
 * Enum of operations on an investment order, with a code lookup.
 */
package at.melnemex.mbanking.business.models

import java.io.Serializable

enum class InvestmentOrderOperation(val code: String) : Serializable {
    CREATE("CREATE"),
    DELETE("DELETE"),
    EDIT("EDIT");

    companion object {

        /**
         * Matches codes ignoring case, so "edit" gives EDIT; null or any unlisted code returns
         * null.
         */
        fun findByCode(code: String?): InvestmentOrderOperation? {
            if (code == null) {
                return null
            }
            return InvestmentOrderOperation.values().firstOrNull{ it.code.equals(code, ignoreCase = true) }
        }
    }
}
