/*
 * Lists standing orders, binding each StandingOrder into a transaction-style row with amount text,
 * title and optional subtitle, a schedule line, the recipient account and a click listener. The
 * amount text depends on remainingCredit, and the title uses the payment reference when there is
 * one. onCreateViewHolder records the layout's title typeface, which binding reuses for rows that
 * have a reference. context must be set before any row is bound.
 */
package at.melnemex.mbanking.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.ClickActionListener
import at.melnemex.mbanking.databinding.BaseTransactionItemBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.StandingOrderRemainingCreditType
import at.melnemex.mbanking.viewholder.TextViewHolder
import kotlin.reflect.formatAccountNumber
import org.apache.commons.lang3.StringUtils
import org.chromium.support_lib_boundary.util.b_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StandingOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    var agreementHandler: BigDataAgreementListener? = null
    val items: ArrayList<Any> = ArrayList()
    /**
     * Taken from the last inflated layout in onCreateViewHolder, which RecyclerView calls before
     * it binds any holder.
     */
    private var titleTypeface: Typeface? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item: StandingOrder?
        item = items[position] as StandingOrder
        val holder: TextViewHolder?

        holder = viewHolder as TextViewHolder
        val binding: BaseTransactionItemBinding = holder.binding

        // ENTIRE shows fixed text, ENTIREMINUS puts the formatted amount into a string resource,
        // and any other value shows the formatted amount itself.
        if (StandingOrderRemainingCreditType.ENTIRE == item.remainingCredit) {
            binding.amountText.setText(
                context.getString(R.string.standingorder_list_amounttype_entire)
            )
        } else if (StandingOrderRemainingCreditType.ENTIREMINUS == item.remainingCredit) {
            val amountString = b_2.formatAmount(Amount(item.amount, item.currency))
            binding.amountText.setText(
                context.getString(
                    R.string.standingorder_list_amounttype_entireminus,
                    amountString
                )
            )
        } else {
            // The amount goes into Amount as its string form.
            val amount = Amount("" + item.amount, item.currency)
            binding.amountText.text = b_2.formatAmount(amount)
        }

        // With a reference, the reference is the title and the recipient is the subtitle. Without
        // one, the recipient is the title and the subtitle is hidden, and the default typeface is
        // set so recycled rows drop the layout's face.
        if (item.paymentReference != null) {
            binding.titleText.text = item.paymentReference
            binding.titleText.typeface = titleTypeface
            binding.subtitleText.text = item.recipientName
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.titleText.text = item.recipientName
            binding.titleText.typeface = Typeface.DEFAULT
            binding.subtitleText.visibility = View.GONE
        }

        var scheduleInfo = ""
        // The schedule is the next-execution label and date, then " / " and the interval name. The
        // separator is added only when the first part is non-blank, so an order with only an
        // interval shows just the interval name, and one with neither shows empty text.
        if (item.nextExecution != null) {
            scheduleInfo += context.getString(R.string.standingorder_list_next_execution_date)
            val c: Date = item.nextExecution!!
            scheduleInfo += " " + SimpleDateFormat("dd.MM.yyy", Locale.getDefault()).format(
                c.time
            )
        }
        if (item.interval != null) {
            if (StringUtils.trimToNull(scheduleInfo) != null) {
                scheduleInfo += " / "
            }
            scheduleInfo += context.getString(item.interval.nameResourceId)
        }
        binding.scheduleText.text = scheduleInfo
        val accountIdentifier = formatAccountNumber(item.recipientAccountIdentifier, false)
        binding.accountText.setText(accountIdentifier)
        binding.root.setOnClickListener(
            ClickActionListener(
                6,
                this,
                item
            )
        )
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseTransactionItemBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.listitem_standingorder, viewGroup, false
        )
        titleTypeface = binding.titleText.typeface
        val holder = TextViewHolder(binding.root)
        holder.binding = binding
        return holder
    }
}
