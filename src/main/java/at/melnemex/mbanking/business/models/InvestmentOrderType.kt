/*
 * Lists the order kinds, each with a code string equal to its name. Each kind maps to a display
 * string resource, and incoming codes can be resolved back to a kind.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.R

import java.io.Serializable

enum class InvestmentOrderType(val code: String) : Serializable {
    BUY("BUY"),
    SELL("SELL"),
    SAVING("SAVING");

    /**
     * This when has no else branch, so adding a constant breaks compilation until the new constant
     * gets its own resource id.
     */
    val displayText: Int
        get() {
            return when (this) {
                InvestmentOrderType.BUY -> R.string.investment_order_type_buy
                InvestmentOrderType.SELL -> R.string.investment_order_type_sell
                InvestmentOrderType.SAVING -> R.string.investment_order_type_saving
            }
        }

    companion object {
        /**
         * Case-insensitive lookup in declaration order. A null or unknown code yields null.
         */
        fun findByCode(code: String?): InvestmentOrderType? {
            if (code == null) return null
            for (s in values()) {
                if (s.code.equals(code, true)) return s
            }
            return null
        }
    }
}
