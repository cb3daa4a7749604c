/*
 * Renders a PIN reorder order state into the limit-change layout: the account with its card index,
 * a fixed executed icon and status, the creation date, the PIN-reorder type label and the
 * initiator.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.LimitOrderstateWidgetBinding
import at.melnemex.mbanking.models.PinReorderOrderState
import kotlin.jvm.internal.Intrinsics
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class PinReorderOrderStateWidget : AEServiceOrderStateWidget {
    /**
     * Reuses the limit-change binding, so that layout must keep accountView, iconView, statusView,
     * dateView, typeView and initiatorView. The binding is set in inflateLayout, and reading it
     * earlier throws.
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

    fun setPinReorderOrderState(pinReorderOrderState: PinReorderOrderState) {
        val context = binding.root.context

        // Intrinsics.stringPlus concatenates directly, so a null identifier prints as null and no
        // space separates the card index.
        binding.accountView.text = Intrinsics.stringPlus(
            pinReorderOrderState.accountIdentifier,
            pinReorderOrderState.cardIndex
        )

        binding.iconView.setImageResource(R.drawable.icon_circle_doublecheck)
        binding.statusView.setText(R.string.transfer_state_executed)

        // A null createdAt throws at the !!; otherwise the value is read as epoch milliseconds and
        // formatted in the default locale's medium date style.
        binding.dateView.text =
            context.getString(R.string.transfer_execution_date) + ": " +
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(
                            Date(
                                pinReorderOrderState.createdAt!!.toLong()
                            )
                        )

        binding.typeView.setText(R.string.eservice_orderstate_pin_reorder)

        binding.initiatorView.text = pinReorderOrderState.initiatorName
    }
}
