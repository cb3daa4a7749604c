/*
 * Shows a list of favourite currencies, each row holding an editable amount, a flag and currency
 * details, followed by a single footer row that shows the last update text or a progress bar.
 * onCreateViewHolder sets up each AmountInputViewHolder with the default locale's number format.
 * onBindViewHolder fills the row from the shared items list and gives it updateTask as its amount
 * listener. When the user types, updateTask recomputes every other row's amount from the typed
 * value and rebinds those rows through notifyItemChanged. updateTask depends on recyclerView,
 * which is set only once the adapter is attached to a list.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.AbstractCurrencyAmountBinding
import at.melnemex.mbanking.models.CurrencyConverterItemData
import at.melnemex.mbanking.viewholder.AmountInputViewHolder
import at.melnemex.mbanking.viewholder.PlainViewHolder
import org.apache.commons.lang3.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

class CurrencyConverterAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; onBindViewHolder casts every entry to CurrencyConverterItemData, so
     * only that type may be added.
     */
    val items: ArrayList<Any> = ArrayList()

    /**
     * Footer text; while it is null or blank, the footer keeps its layout defaults.
     */
    var lastEntryDateAndTime: String? = null

    var itemTouchHelper: ItemTouchHelper? = null

    override fun getItemCount(): Int {
        // One more than items for the footer, so an empty list still shows one row, the footer.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 give type 1 and position 3 gives type 2.
        return if (position < items.size) {
            1 // Favorite item
        } else {
            2 // Last item (date and time)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val item = items[position] as CurrencyConverterItemData
                val holder = AmountInputViewHolder::class.java.cast(viewHolder)!!
                val b = holder.binding!!
                b.transactionCurrencyInfoName.text = item.currencyName
                b.transactionCurrencyInfoSymbol.text = item.symbol
                b.transactionCurrencyInfoCode.text = item.currencyCode
                // The country is the row's currency key, which updateTask compares to find the row
                // being typed in and the rows to update.
                holder.currency = item.country


                // Show at least two decimal places, also for full numbers
                var formattedAmount = item.amount.toString()
                // The text is parsed with '.' as decimal separator and formatted again with the
                // locale's separator and 2 to 4 fraction digits. For example, "12.5" becomes
                // "12,50" under a German locale and "12.50" under English, and "3.14159" becomes
                // "3.1416" (DecimalFormat rounds HALF_EVEN by default). If parsing throws, the
                // plain toString text is shown.
                try {
                    val df = NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat
                    df.setParseBigDecimal(true)
                    df.minimumFractionDigits = 2
                    df.maximumFractionDigits = 4
                    val dfs = DecimalFormatSymbols.getInstance(Locale.getDefault())
                    dfs.decimalSeparator = '.'
                    df.decimalFormatSymbols = dfs
                    val parsedString = df.parse(formattedAmount) as BigDecimal
                    // Grouping is switched off only after parsing, so the output has no thousands
                    // separators: 1234.5 gives "1234.50" in English.
                    df.isGroupingUsed = false
                    dfs.decimalSeparator = DecimalFormatSymbols.getInstance(Locale.getDefault())
                        .decimalSeparator
                    df.decimalFormatSymbols = dfs
                    formattedAmount = df.format(parsedString)
                } catch (exception: java.lang.Exception) {
                }

                b.amountInput.setText(formattedAmount)
                holder.limit = item.foreignToEur

                // retrieve image of drawable
                val c = context

                // Looks up a drawable named "flag_" plus the lowercased country, so "AT" gives
                // flag_at; getIdentifier returns 0 when no such drawable exists.
                val resourceId = c.resources.getIdentifier(
                    "flag_" + item.country?.lowercase(Locale.getDefault()),
                    "drawable",
                    c.packageName
                )
                b.flagImage.setImageResource(resourceId)
                // A new listener is created on each bind, tied to this adapter and the holder now
                // being bound.
                val dragListener = DragTouchListener(this, holder)
                b.itemGrabHandle.setOnTouchListener(dragListener)
                holder.amountListener = updateTask
            }

            2 -> {
                val holder = PlainViewHolder::class.java.cast(viewHolder)!!.itemView


                val v = holder.findViewById<TextView?>(
                    R.id.currencyconverterfavorites_lastlistentry_dateandtime
                )
                val p = holder.findViewById<ProgressBar?>(
                    R.id.currencyconverterfavorites_lastlistentry_progressbar
                )
                // Only non-blank text replaces the progress bar; null or whitespace-only text
                // changes nothing, so the layout's initial visibilities stay.
                if (StringUtils.trimToNull(lastEntryDateAndTime) != null) {
                    v!!.visibility = View.VISIBLE
                    v.text = lastEntryDateAndTime
                    p!!.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = DataBindingUtil.inflate<AbstractCurrencyAmountBinding>(
                LayoutInflater.from(viewGroup.context),
                R.layout.currencyconverterfavorites_listitem, viewGroup, false
            )
            val holder = AmountInputViewHolder(binding.root)
            // Parsing and formatting follow the default locale; under German, for example,
            // decimalSeparator becomes ",".
            holder.decimalPlaces = 2
            holder.binding = binding
            val df = NumberFormat.getInstance() as DecimalFormat
            holder.decimalFormat = df
            val dfs = df.decimalFormatSymbols
            df.setParseBigDecimal(true)
            holder.decimalSeparator = dfs.decimalSeparator.toString() + ""
            // The holder itself reacts to focus changes of its amount field.
            binding.amountInput.onFocusChangeListener = holder
            return holder
        } else if (viewType == 2) {
            val view: View = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.currencyconverterfavorites_lastlistentry, null, false
            )
            return PlainViewHolder(view)
        }
        // getItemViewType only yields 1 or 2
        throw IllegalArgumentException("Unknown view type $viewType")
    }

    /**
     * Set in onAttachedToRecyclerView; until then, updateTask finds no focused row and does
     * nothing.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * An amount typed into one row: the other favourites get the same value in their currencies,
     * over EUR (foreignToEur is the euro amount of one foreign unit). Only the row being typed in
     * (the focused one) converts: a field that was emptied keeps a second watcher after it loses
     * focus, which would take the text that rebinding its row sets for an entry; the other rows'
     * fields drop such a watcher before they are rebound.
     */
    val updateTask: (java.math.BigDecimal?, String?, java.math.BigDecimal?) -> Unit = { value, currency, rate ->
        val list = recyclerView
        val editing = list?.findFocus()?.let { list.findContainingViewHolder(it) } as? AmountInputViewHolder
        if (value != null && rate != null && rate.signum() != 0 && editing != null && editing.currency == currency) {
            // Converts through euros. With value 100 and rate 0.9, eur is 90, and a row whose
            // foreignToEur is 1.1 gets 90 / 1.1 = 81.8182, rounded HALF_UP to four places.
            val eur = value.multiply(rate)
            items.forEachIndexed { index, entry ->
                val item = entry as CurrencyConverterItemData
                if (item.country == currency) {
                    // The typed row takes the raw value but is not rebound, so the text being
                    // edited is not replaced under the cursor.
                    item.amount = value
                } else if (item.foreignToEur != null) {
                    item.amount = eur.divide(item.foreignToEur, 4, java.math.RoundingMode.HALF_UP)
                    (list.findViewHolderForAdapterPosition(index) as? AmountInputViewHolder)?.let {
                        it.binding!!.amountInput.removeTextChangedListener(it)
                    }
                    // Rebinding runs onBindViewHolder, which writes the new amount, formatted,
                    // into the row's field.
                    notifyItemChanged(index)
                }
            }
        }
    }

    val logger: Logger = LoggerFactory.getLogger(CurrencyConverterAdapter::class.java)
}
