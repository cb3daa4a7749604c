/*
 * Lists the order validity choices, each with a code string equal to its name. Each choice maps to
 * a label resource, and codes can be resolved back to a choice.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.R

import java.io.Serializable

enum class InvestmentOrderValidity(val code: String) : Serializable {
    DAY("DAY"),
    ENDOFMONTH("ENDOFMONTH"),
    CUSTOM("CUSTOM");

    /**
     * The when is exhaustive, so any new constant must be given its own label resource.
     */
    val displayText: Int
        get() {
            return when (this) {
                InvestmentOrderValidity.DAY -> R.string.investment_order_validity_day_label
                InvestmentOrderValidity.ENDOFMONTH -> R.string.investment_order_validity_endofmonth_label
                InvestmentOrderValidity.CUSTOM -> R.string.investment_order_validity_custom_label
            }
        }

    companion object {
        /**
         * Case-insensitive lookup, so "endofmonth" gives ENDOFMONTH. Null or an unknown code such
         * as "WEEK" gives null.
         */
        fun findByCode(code: String?): InvestmentOrderValidity? {
            if (code == null) return null
            // Iterating entries keeps declaration order without the new array that each values()
            // call creates.
            for (s in entries) {
                if (s.code.equals(code, true)) return s
            }
            return null
        }
    }
}
