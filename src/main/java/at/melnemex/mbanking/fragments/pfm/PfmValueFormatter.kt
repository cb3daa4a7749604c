/*
 * Formats chart values in one of two modes, chosen by the constructor. Mode 0 shows an amount with
 * the currency of the overview fragment's account. Mode 1 applies a fixed decimal pattern. The
 * target field holds the fragment in mode 0 and the DecimalFormat in mode 1, so the casts in
 * getFormattedValue depend on mode.
 */
package at.melnemex.mbanking.fragments.pfm

import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.viewmodel.pfm.PfmOverviewViewModel
import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PfmValueFormatter : ValueFormatter {

    /**
     * 0 means currency formatting through the fragment, and 1 means the fixed-decimal pattern.
     */
    private val mode: Int
    private var target: Any? = null


    constructor(decimals: Int) {
        this.mode = 1
        initDecimalFormat(decimals)
    }

    constructor(fragment: PFMOverviewFragment) {
        this.mode = 0
        target = fragment
    }

    override fun getFormattedValue(f: Float): String {
        return when(this.mode) {
            0 -> {
                val viewModel = (this.target as PFMOverviewFragment).viewModel as PfmOverviewViewModel
                // The value is built from the float's double, so 0.1f carries extra binary digits.
                // The formatter below rounds them to at most two places.
                val value = BigDecimal(f.toDouble())
                // This is null when the account or its available amount is missing.
                val currencyCode = viewModel.account?.amountAvailable?.currencyCode

                val amount = Amount(value, currencyCode)
                val formatter: DecimalFormat
                val locale = Locale.getDefault()
                // A German default locale gets ',' as the decimal separator. Because the pattern
                // has no grouping character, about 1234.567 becomes "1234,57". Other locales give
                // "1234.57".
                if (Locale.GERMAN.language == locale.language) {
                    val symbols = DecimalFormatSymbols(locale)
                    symbols.groupingSeparator = '.'
                    symbols.decimalSeparator = ','
                    formatter = DecimalFormat("##.###", symbols)
                } else {
                    formatter = DecimalFormat("##.###")
                }
                // Whole values print without decimals, so 50 becomes "50". The maximum of two
                // overrides the pattern's three fraction places.
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 2
                val s = formatter.format(amount.amount?.toDouble())
                val code: String = amount.currencyCode
                // EUR and USD map to their symbols and any other code is printed as is. For
                // example, 1234,57 with EUR gives "1234,57 €".
                val sym = when(code) {
                    "EUR" -> "\u20AC"
                    "USD" -> "$"
                    else -> code
                }
                String.format("%1\$s %2\$s", s, sym)
            }
            else -> (this.target as DecimalFormat).format(f.toDouble())
        }

    }

    /**
     * Builds a grouped integer pattern followed by dec zero decimals. With dec 2 it gives
     * "###,###,###,##0.00", so 1234.5 prints as "1,234.50" under default US symbols. With dec 0
     * there is no fraction part.
     */
    fun initDecimalFormat(dec: Int) {
        val dec_frac = StringBuffer()
        for (i in 0 until dec) {
            if (i == 0) dec_frac.append('.')
            dec_frac.append('0')
        }

        this.target = DecimalFormat("###,###,###,##0" + dec_frac.toString())

    }

}
