/*
 * Shows personal-finance overview rows by binding each PfmOverviewListItem into a four-label
 * layout: its label, its incoming sum, its expense sum and their difference, each paired with the
 * item's currency. The first row gets a darker background. Every row gets a ClickActionListener
 * carrying this adapter and its item.
 */
package at.melnemex.mbanking.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.databinding.QuadLabelBindingBase
import at.melnemex.mbanking.fragments.pfm.PfmItemViewHolder
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.pfm.PfmOverviewListItem
import org.chromium.support_lib_boundary.util.b_2

class PfmOverviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be a PfmOverviewListItem.
     */
    val items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pfmItem = items[position] as PfmOverviewListItem
        val pfmItemHolder = holder as PfmItemViewHolder
        val b = pfmItemHolder.binding

        b.root.setOnClickListener(
            ClickActionListener(
                4,
                this,
                pfmItem
            )
        )

        // Row 0 uses the default colour blended 10% toward black, so each channel is 90% of the
        // default. The other rows are reset explicitly so that a recycled holder that once showed
        // row 0 loses the highlight.
        if (position == 0) {
            val highlightColor = ColorUtils.blendARGB(
                ContextCompat.getColor(b.root.context, R.color.listitem_default),
                Color.BLACK, 0.1f
            )
            b.root.setBackgroundColor(highlightColor)
        } else {
            b.root.setBackgroundColor(ContextCompat.getColor(b.root.context, R.color.listitem_default))
        }

        val title = pfmItem.label
        b.thirdLabel.text = title
        // Each label's Amount pairs one of the item's sums with the item's currency.
        b_2.setPositiveAmountText(b.secondLabel, Amount(pfmItem.incomingsSum, pfmItem.currency))
        b_2.setNegativeAmountText(b.fourthLabel, Amount(pfmItem.expensesSum, pfmItem.currency))
        b_2.setAmountText(b.firstLabel, Amount(pfmItem.difference, pfmItem.currency))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = QuadLabelBindingBase.inflate(inflater, parent, false)
        return PfmItemViewHolder(binding)
    }

    var helper: Any? = null

}
