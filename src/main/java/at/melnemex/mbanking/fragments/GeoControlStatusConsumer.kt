package at.melnemex.mbanking.fragments

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.ElectronicCashAccount
import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit
import io.reactivex.functions.Consumer
import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives the electronic cash accounts, finds the card of the form's edit and shows its geo control
 * state. The edit gets the opposite state as the ordered one; switching it off also asks for the
 * period, so the date fields show only then.
 */
class GeoControlStatusConsumer(
    private val fragment: GeoControlFormFragment,
    private val statusScheduleLabel: TextView,
    private val statusLabel: TextView,
    private val positiveButton: Button,
    private val negativeButton: Button,
    private val headerText: TextView,
    private val oldStatusLabel: TextView,
    private val datesLayout: LinearLayout
) : Consumer<Any?> {

    override fun accept(accounts: Any?) {
        val edit = fragment.eserviceEdit as GeoControlEdit
        val account: ElectronicCashAccount? = fragment.accountService.findElectronicCashAccount(
            accounts as List<ElectronicCashAccount>, edit.accountNumber, edit.cardIndex
        )
        headerText.setText(R.string.electroniccash_geocontrol_label)
        negativeButton.setOnClickListener { fragment.requireActivity().finish() }
        if (account == null || account.geoControlAvailable == false) {
            statusLabel.setText(R.string.electroniccash_geocontrol_status_permanently_disabled)
            statusScheduleLabel.visibility = View.GONE
            datesLayout.visibility = View.GONE
            positiveButton.isEnabled = false
            return
        }
        val active = account.geoControlStatus == GeoControlStatus.ACTIVE
        edit.lastGeoControlDate = Date(account.lastGeoControlDate)
        edit.nextGeoControlDate = Date(account.nextGeoControlDate)
        // The ordered state is the opposite of the current one.
        edit.status = if (active) GeoControlStatus.INACTIVE else GeoControlStatus.ACTIVE

        statusLabel.setText(
            if (active) R.string.electroniccash_geocontrol_status_enabled
            else R.string.electroniccash_geocontrol_status_disabled
        )
        oldStatusLabel.setText(
            if (active) R.string.electroniccash_geocontrol_enabled_label
            else R.string.electroniccash_geocontrol_disabled_label
        )
        val from = account.geoControlFrom
        val to = account.geoControlTo
        if (from != null && to != null) {
            val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
            statusScheduleLabel.text = fragment.getString(
                R.string.electroniccash_geocontrol_scheduled_deactivation_status,
                format.format(Date(from)), format.format(Date(to))
            )
            statusScheduleLabel.visibility = View.VISIBLE
        } else {
            statusScheduleLabel.visibility = View.GONE
        }

        if (active) {
            // Switching off needs a period, prefilled with today and 90 days ahead.
            datesLayout.visibility = View.VISIBLE
            fragment.setupDatePickers()
            edit.from = fragment.fromCalendar.time
            edit.to = fragment.toCalendar.time
        } else {
            datesLayout.visibility = View.GONE
        }
        positiveButton.setText(
            if (active) R.string.electroniccash_geocontrol_newstatus_disabled
            else R.string.electroniccash_geocontrol_newstatus_enabled
        )
        positiveButton.isEnabled = true
        positiveButton.setOnClickListener(GeoControlFormClickListener(fragment, 0))
    }
}
