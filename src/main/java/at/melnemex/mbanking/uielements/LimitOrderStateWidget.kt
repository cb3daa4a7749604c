/*
 * Renders a limit-change order state: the account with its card index, the executed icon and
 * status, the creation date, the limit-change type label and the initiator. Nothing in the given
 * state changes the icon or status shown.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.LimitOrderstateWidgetBinding
import at.melnemex.mbanking.models.LimitOrderState
import kotlin.jvm.internal.Intrinsics
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class LimitOrderStateWidget : AEServiceOrderStateWidget {
    /**
     * Assigned by inflateLayout, so calling setLimitOrderOrderState before that throws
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

    fun setLimitOrderOrderState(limitOrderState: LimitOrderState) {
        val context = binding.root.context

        // No separator is inserted, so identifier 1234 with card index 2 gives 12342.
        binding.accountView.text = Intrinsics.stringPlus(
            limitOrderState.accountIdentifier,
            limitOrderState.cardIndex
        )

        // Unlike in the geo-control widget, the icon and status keep their layout colors here.
        binding.iconView.setImageResource(R.drawable.icon_circle_doublecheck)
        binding.statusView.setText(R.string.transfer_state_executed)

        // createdAt must be non-null or the !! throws; the value is treated as milliseconds since
        // the epoch.
        binding.dateView.text =
            context.getString(R.string.transfer_execution_date) + ": " +
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(
                            Date(
                                limitOrderState.createdAt!!.toLong()
                            )
                        )

        binding.typeView.setText(R.string.eservice_orderstate_limitchange)

        binding.initiatorView.text = limitOrderState.initiatorName
    }
}
