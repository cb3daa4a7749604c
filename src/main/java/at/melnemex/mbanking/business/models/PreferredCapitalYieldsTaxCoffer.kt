/*
 * Enumerates the preferred capital yields tax options, each with a wire code and an Android string
 * resource for display.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.R

enum class PreferredCapitalYieldsTaxCoffer(val code: String) {
    BLANK("BLANK"), CLEAN("CLEAN"), DIRTY("DIRTY"), WITHOUTPRICE("WITHOUTPRICE");

    /**
     * Exhaustive when, so adding a constant forces a new string resource here.
     */
    val displayText: Int get() {
        return when (this) {
            BLANK -> R.string.preferred_capitaly_fields_tax_coffer_blank
            CLEAN -> R.string.preferred_capitaly_fields_tax_coffer_clean
            DIRTY -> R.string.preferred_capitaly_fields_tax_coffer_dirty
            WITHOUTPRICE -> R.string.preferred_capitaly_fields_tax_coffer_withoutprice
        }
    }

    companion object {
        /**
         * Case-insensitive match; null or unrecognised codes give null.
         */
        fun findByCode(code: String?): PreferredCapitalYieldsTaxCoffer? {
            if (code == null) return null
            return values().find { it.code.equals(code, ignoreCase = true) }
        }
    }
}
