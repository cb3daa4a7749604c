/*
 * Base LinearLayout that inflates a layout chosen by the subclass, finds the shared from-account,
 * card, owner and execution-date text views, and fills them from an AEServiceEdit. The constructor
 * runs initViews, so these views exist before any subclass constructor body runs. setData fills
 * the shared fields, and subclasses extend it for their own views.
 */
package at.melnemex.mbanking.uielements

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.formatAccountNumber

abstract class AEServiceEditWidget : LinearLayout {
    lateinit var container: View
    lateinit var fromAccountView: TextView
    lateinit var fromCardView: TextView
    lateinit var fromNameView: TextView
    lateinit var executionDateView: TextView

    constructor(context: Context) : super(context) {
        initViews()
    }

    open fun initViews() {
        // initViews runs inside this constructor, before subclass property initializers, so
        // layoutResId must be a getter without a backing field or it would still read 0 here.
        container = inflate(context, layoutResId, null)

        fromAccountView = container.findViewById<View>(R.id.fromAccount) as TextView
        fromCardView = container.findViewById<View>(R.id.fromCard) as TextView
        fromNameView = container.findViewById<View>(R.id.fromName) as TextView
        executionDateView = container.findViewById<View>(R.id.executionDate) as TextView

        fromAccountView.visibility = View.VISIBLE
        fromNameView.visibility = View.VISIBLE

        fromCardView.visibility = View.VISIBLE
        executionDateView!!.visibility =View.VISIBLE

        addView(container)
    }

    abstract val layoutResId: Int

    /**
     * Subclasses must call this, because it fills the views that every edit shares before they add
     * their own content.
     */
    @CallSuper
    open fun setData(data: AEServiceEdit) {
        val fromAccount = resources.getString(
            R.string.electroniccash_order_from_account,
            formatAccountNumber(data.accountIdentifier, false),
            data.cardIndex
        )

        fromAccountView.text = fromAccount

        val cardDisplayName =
            data.cardDisplayName

        fromNameView.text = resources.getString(R.string.electroniccash_order_from_owner, data.cardOwner)
        fromCardView.text = resources.getString(R.string.electroniccash_order_from_card, cardDisplayName)
        // The pattern prints the full weekday name, a two-digit day and month, and the full year,
        // in the device's default locale.
        executionDateView.text = SimpleDateFormat(
            "EEEE, dd.MM.yyy",
            Locale.getDefault()
        ).format(data.executionDate)
    }
}
