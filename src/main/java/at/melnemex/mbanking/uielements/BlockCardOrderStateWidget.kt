/*
 * Renders the outcome of a card-block order into the layout it shares with limit changes. It
 * always shows the executed icon and status, the creation date, the card-lock type label and the
 * initiator.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.LimitOrderstateWidgetBinding
import at.melnemex.mbanking.models.BlockCardOrderState
import kotlin.jvm.internal.Intrinsics
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class BlockCardOrderStateWidget : AEServiceOrderStateWidget {
    /**
     * Set only by inflateLayout, so calling setBlockCardOrderState before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LimitOrderstateWidgetBinding

    override fun inflateLayout() {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.limit_orderstate_widget, this, true
        )
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun setBlockCardOrderState(blockCardOrderState: BlockCardOrderState) {
        val context = binding.root.context

        // stringPlus joins the two values with no separator, so identifier 1234 and card index 2
        // read 12342, and a null identifier prints as null.
        binding.accountView.text = Intrinsics.stringPlus(
            blockCardOrderState.accountIdentifier,
            blockCardOrderState.cardIndex
        )

        binding.iconView.setImageResource(R.drawable.icon_circle_doublecheck)
        binding.statusView.setText(R.string.transfer_state_executed)

        // createdAt must be non-null or the !! throws; its value is read as milliseconds since the
        // epoch and formatted in the locale's medium date style.
        binding.dateView.text =
            context.getString(R.string.transfer_execution_date) + ": " +
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(
                            Date(
                                blockCardOrderState.createdAt!!.toLong()
                            )
                        )

        binding.typeView.setText(R.string.eservice_orderstate_card_lock)

        binding.initiatorView.text = blockCardOrderState.initiatorName
    }
}
