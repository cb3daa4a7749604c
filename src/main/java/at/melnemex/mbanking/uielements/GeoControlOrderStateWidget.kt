/*
 * Renders a geo-control order state: an executed icon and status tinted with the positive amount
 * color, the creation date, whether geo control was set active or inactive, an optional date range
 * for the inactive case, and the initiator. The range row is shown only when both of its ends are
 * present.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.DataBindingUtil
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.GeoControlOrderstateWidgetBinding
import at.melnemex.mbanking.models.GeoControlOrderState
import kotlin.jvm.internal.Intrinsics
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class GeoControlOrderStateWidget : AEServiceOrderStateWidget {
    /**
     * Assigned in inflateLayout, so using the setter before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GeoControlOrderstateWidgetBinding

    override fun inflateLayout() {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.geocontrol_orderstate_widget, this, true
        )
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun setGeoControlOrderState(geoControlOrderState: GeoControlOrderState) {
        val context = binding.root.context

        // The account identifier and card index are joined with no separator, and a null part
        // prints as null.
        binding.accountView.text = Intrinsics.stringPlus(
            geoControlOrderState.accountIdentifier,
            geoControlOrderState.cardIndex
        )

        binding.iconView.setImageResource(R.drawable.icon_circle_doublecheck)
        binding.iconView.setColorFilter(resources.getColor(R.color.amount_value_positive))
        binding.statusView.setText(R.string.transfer_state_executed)
        binding.statusView.setTextColor(resources.getColor(R.color.amount_value_positive))



        // Throws on a null createdAt; otherwise the value is read as epoch milliseconds and shown
        // in the locale's medium date style after the execution-date label.
        binding.dateView.text =
            context.getString(R.string.transfer_execution_date) + ": " +
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(
                            Date(geoControlOrderState.createdAt!!.toLong())
                        )


        // The type label depends only on inactive.
        val type = if (geoControlOrderState.inactive) {
            context.getString(R.string.eservice_orderstate_geocontrol_inactive)
        } else {
            context.getString(R.string.eservice_orderstate_geocontrol_active)
        }

        binding.typeView.text = type

        // An inactive state missing from or to hides the range row rather than showing a half-open
        // range, and an active state always hides it.
        if (geoControlOrderState.inactive && geoControlOrderState.to != null && geoControlOrderState.from != null) {
            binding.rangeView.text = this.context
                .getString(
                    R.string.eservice_orderstate_geocontrol_fromto,
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(Date(geoControlOrderState.from.toLong())),
                    DateFormat.getDateInstance(
                        DateFormat.MEDIUM,
                        Locale.getDefault()
                    )
                        .format(Date(geoControlOrderState.to.toLong()))
                )
            binding.rangeView.visibility = View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so the hidden row takes no space.
            binding.rangeView.visibility = View.GONE
        }

        binding.initiatorView.text = geoControlOrderState.initiatorName
    }
}
