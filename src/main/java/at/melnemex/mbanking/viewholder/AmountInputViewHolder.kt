/*
 * Keeps a currency amount field normalised while the user types and reformats it when focus
 * leaves. Its public fields are set from outside, and decimalFormat must accept text built with
 * decimalSeparator. On focus the holder registers itself as TextWatcher; each edit is then
 * cleaned, parsed and reported to amountListener with currency and limit. On blur it unregisters
 * and formats the text for display.
 */
package at.melnemex.mbanking.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.databinding.AbstractCurrencyAmountBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import org.slf4j.LoggerFactory

class AmountInputViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    View.OnFocusChangeListener, TextWatcher {
    var binding: AbstractCurrencyAmountBinding? = null
    var decimalFormat: DecimalFormat? = null
    var amountListener: ((BigDecimal?, String?, BigDecimal?) -> Unit)? = null
    var decimalPlaces: Int = 0
    var previousText: String? = null
    var decimalSeparator: String? = null
    var currency : String? = null
    var limit: BigDecimal? = null

    override fun onFocusChange(v: View?, focus: Boolean) {
        LOG.debug( "focus " + (if (focus) "ON" else "OFF") +", text = " + binding!!.amountInput.text.toString())
        val field = binding!!.amountInput
        if (focus) {
            // gaining focus
            if ("" != field.text.toString()) {
                // The shown value is saved and the field emptied, so typing starts from blank;
                // leaving with blank input restores the saved value.
                this.previousText = field.text.toString()
                field.setText("")
            }
            field.addTextChangedListener(this as TextWatcher?)
        } else {
            // The watcher is removed first, so the setText below does not run onTextChanged.
            field.removeTextChangedListener(this as TextWatcher?)
            val value = org.apache.commons.lang3.StringUtils.trimToNull(field.text.toString())
            if (value == null) {
                field.setText(this.previousText)
            } else {
                var text = field.text.toString()
                try {
                    val format = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
                    format.isParseBigDecimal = true
                    format.minimumFractionDigits = 2
                    format.maximumFractionDigits = 4
                    val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
                    // For German the separators are forced. With 2 to 4 fraction digits, "1234,5"
                    // parses to 1234.5 and is shown as "1.234,50"; if parsing fails, the raw text
                    // is written back.
                    if (org.apache.commons.lang3.StringUtils.equals(
                            Locale.getDefault().language,
                            Locale.GERMAN.language
                        )
                    ) {
                        symbols.groupingSeparator = '.'
                        symbols.decimalSeparator = ','
                    }
                    format.decimalFormatSymbols = symbols
                    val bigDecimal = format.parse(text) as BigDecimal
                    format.isGroupingUsed = true
                    text = format.format(bigDecimal)
                } catch (e: Exception) {
                }
                field.setText(text)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        LOG.debug( "afterText :" + binding!!.amountInput.text.toString() + " (" + s.toString() + ")")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val field = binding!!.amountInput
        var newStart = start + count
        var text = ""
        var decimal = -1
        var index = 0
        val mySeparator = decimalSeparator
        val myDecPlaces = decimalPlaces

        // Only digits are kept. The first other character becomes the separator when decimal
        // places are allowed; any later one is dropped and the cursor moves back one. Since only
        // digits precede it, decimal is the separator's index in both s and text.
        while (index < s!!.length) {
            if (Character.isDigit(s.toString()[index])) {
                text += s.toString()[index]
            } else if (myDecPlaces > 0 && decimal == -1) {
                text = text + mySeparator
                decimal = index
            } else {
                newStart--
            }
            index++
        }

        val decPlaces =
            org.apache.commons.lang3.StringUtils.length(org.apache.commons.lang3.StringUtils.substringAfter(text, "" + mySeparator))
        // Typing "," into an empty field gives "0,", and the cursor moves past the added zero.
        if (start == decimal && start == 0) {
            text = "0$text"
            newStart++
        }
        // A separator inserted inside existing digits trims the excess: with 2 places, "12345"
        // plus "," at 1 gives "1,2345", which is cut to "1,23".
        if (start == decimal && decPlaces > myDecPlaces) {
            text = org.apache.commons.lang3.StringUtils.substring(
                text,
                0,
                org.apache.commons.lang3.StringUtils.length(text) - (decPlaces - myDecPlaces)
            )
        }
        if (start > decimal && decimal >= 0 && decPlaces > myDecPlaces) {
            // A digit typed within the allowed places overwrites the next one: "5" at 2 in "1,23"
            // gives "1,523", and dropping index 3 leaves "1,53".
            if (start - decimal <= myDecPlaces) {
                text = org.apache.commons.lang3.StringUtils.substring(text, 0, start + 1) + org.apache.commons.lang3.StringUtils.substring(
                    text,
                    start + 2
                )
            } else {
                // A digit typed after the last allowed place is discarded: "4" at 4 in "1,23"
                // leaves "1,23", with the cursor kept at 4.
                text = org.apache.commons.lang3.StringUtils.substring(text, 0, start) + org.apache.commons.lang3.StringUtils.substring(
                    text,
                    start + 1
                )
                newStart--
            }
        }


        var value: BigDecimal? = null
        try {
            // Empty text, unparsable text or a non-BigDecimal result all end in the catch.
            value = decimalFormat!!.parse(text) as BigDecimal

            // Detaching before setText stops the written text from re-entering this method;
            // finally re-attaches the watcher on every path.
            field.removeTextChangedListener(this)

            amountListener?.invoke(value, currency, limit)

            field.setText(text)

            //restore positioning after menually setting the value
            var newPosition = newStart
            if (newPosition < 0) {
                newPosition = 0
            } else if (newPosition > text.length) {
                newPosition = text.length
            }
            field.setSelection(newPosition)
        } catch (e: Exception) {

            //reset the field
            field.removeTextChangedListener(this)
            // Any failure resets the field to zero with two decimals in the configured separator,
            // such as "0,00".
            text = "0" + mySeparator + "00" //set the default value (0.00, 0,00 ...)
            field.setText(text)

            //restore positioning after manually setting the value
            var positionAfterReset = max(0, newStart)
            if (positionAfterReset > text.length) positionAfterReset = text.length
            field.setSelection(positionAfterReset)
        } finally {
            field.addTextChangedListener(this)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(AmountInputViewHolder::class.java)
    }
}
