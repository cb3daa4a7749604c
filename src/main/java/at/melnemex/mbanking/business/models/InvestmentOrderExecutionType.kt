/*
 * Enum of investment order execution types, each with a wire code equal to its name; it maps each
 * type to a string resource for its label and looks up types from codes.
 */
package at.melnemex.mbanking.business.models

import androidx.annotation.StringRes
import at.melnemex.mbanking.R
import java.io.Serializable

enum class InvestmentOrderExecutionType(val code: String): Serializable  {
    BEST("BEST"),
    LIMIT("LIMIT"),
    STOPLIMIT("STOPLIMIT"),
    STOPLOSS("STOPLOSS"),
    STOPBUY("STOPBUY"),
    STOPLOSSDYNAMIC("STOPLOSSDYNAMIC");

    /**
     * The when lists all constants with no else branch, so a new constant will not compile until
     * it gets its own label resource.
     */
    @get:StringRes
    val displayText: Int
        get() =  when (this) {
            BEST -> R.string.investment_order_execution_best_label
            LIMIT -> R.string.investment_order_execution_limit_label
            STOPLIMIT -> R.string.investment_order_execution_stoplimit_label
            STOPLOSS -> R.string.investment_order_execution_stoploss_label
            STOPBUY -> R.string.investment_order_execution_stopbuy_label
            STOPLOSSDYNAMIC -> R.string.investment_order_execution_stoplossdynamic_label
        }

    companion object {

        /**
         * Compares codes ignoring case, so "stoplimit" finds STOPLIMIT; null or unmatched input
         * returns null instead of throwing.
         */
        fun findByCode(code: String?): InvestmentOrderExecutionType? {
            if (code == null) {
                return null
            }
            return entries.firstOrNull{ it.code.equals(code, ignoreCase = true) }
        }
    }
}
