/*
 * Serializable money value that pairs a nullable BigDecimal with a currency code string. The
 * BigDecimal, Long and String constructors all chain to the no-arg constructor and then overwrite
 * both fields. add returns a new Amount and throws when the currencies differ.
 */
package at.melnemex.mbanking.models

import java.io.Serializable
import java.math.BigDecimal
import java.util.Currency
import java.util.regex.Pattern

/**
 * holds an amount and its currency code
 *
 */
class Amount : Serializable {
    var amount: BigDecimal? = BigDecimal.ZERO
    var currencyCode: String = ""

    /**
     * Shifts the point two places and truncates: 12.345 becomes 1234. A null amount gives 0.
     */
    val centAmount: Long
        get() = if (amount != null) amount!!.movePointRight(2).toLong() else 0

    constructor() {
        try {
            this.currencyCode = Currency.getInstance("").currencyCode
        } catch (e: IllegalArgumentException) {
            this.currencyCode = this.currencyCode
        }
    }

    constructor(amount: BigDecimal?, currencyCode: String?) : this() {
        this.amount = amount
        this.currencyCode = currencyCode ?: ""
    }

    /**
     * A Long of 5 becomes 500, then is divided by 100 back to 5, which is a whole-unit value. A
     * null Long gives 0.
     */
    constructor(amount: Long?, currencyCode: String?) : this(BigDecimal(if (amount != null) amount * 100 else 0L).divide(BigDecimal(100)), currencyCode)

    /**
     * Commas become dots before parsing, so "12,50" gives 12.50. A null string leaves amount null.
     */
    constructor(amount: String?, currencyCode: String?) : this(if (amount == null) null else BigDecimal(Pattern.compile(",").matcher(amount).replaceAll(".")), currencyCode)

    fun add(add: Amount): Amount {

        if (this.currencyCode != add.currencyCode) {
            throw RuntimeException("Adding amounts with different currencies IS NOT ALLOWED!")
        }

        // A null amount on this side stays null in the result; a null amount on the other side
        // counts as zero.
        return Amount(if (amount != null) amount!!.add(add.amount ?: BigDecimal.ZERO) else null, currencyCode)
    }

    override fun toString(): String {
        return "$amount $currencyCode"
    }

    companion object {

        private const val serialVersionUID = 6662188091281372955L

        val TAG = "Amount"

        const val HUF = "HUF"
        const val CZK = "CZK"
        const val EUR = "EUR"
    }

}
