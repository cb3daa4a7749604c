/*
 * Shows the geo-control form for electronic cash accounts and keeps its status views in step with
 * the session's account stream. onCreateView inflates the form, hands it to the base layout
 * through addContentView, finds the views and subscribes a GeoControlStatusConsumer to the
 * session's electronicCashAccounts, passing it the labels, buttons and date layout it may change.
 * That subscription is held in compositeDisposable and cleared in onPause. setupDatePickers reads
 * the picker fields, so it needs onCreateView to have run first.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import at.melnemex.mbanking.R
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.uielements.TransferStepWidget
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class GeoControlFormFragment : Hilt_GeoControlFormFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fromDatePicker: TextInputEditText


    lateinit var toDatePicker: TextInputEditText

    lateinit var transferStepWidget: TransferStepWidget

    /**
     * Hold the range end and start; setupDatePickers sets them to the date 90 days ahead and to
     * today.
     */
    @JvmField val toCalendar = Calendar.getInstance()
    @JvmField val fromCalendar = Calendar.getInstance()

    /**
     * Owns the account subscription; clear() disposes it but leaves the container usable for later
     * additions.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getScreenName(): String {
        return "GeoControl Form Screen"
    }

    // Prefills the range with today and the date 90 days ahead
    fun setupDatePickers() {
        val threeMonthDate = Calendar.getInstance()
        // Adding days rolls over month and year, e.g. 90 days after 15 November lands on 13
        // February.
        threeMonthDate.add(Calendar.DAY_OF_MONTH, 90)
        val now = Calendar.getInstance()

        var now_as_string = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(now.time)
        fromDatePicker.setText(now_as_string)
        fromCalendar.time = now.time

        now_as_string = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(threeMonthDate.time)
        toDatePicker.setText(now_as_string)
        toCalendar.time = threeMonthDate.time

        val fromDateSetListener = DateSetListener(this, 0)
        val toDateSetListener = DateSetListener(this, 1)

        // Each click listener gets its field's own date-set listener and the Calendar the field
        // was prefilled from.
        fromDatePicker.setOnClickListener(CalendarDialogClickListener(this, fromDateSetListener, now, 1))
        toDatePicker.setOnClickListener(CalendarDialogClickListener(this, toDateSetListener, threeMonthDate, 2))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The base call's returned view is dropped; this method returns the base class's container
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        val contentView = inflater.inflate(R.layout.geocontrol_form, container, false)

        val positiveButton: Button = contentView.findViewById(R.id.positive)
        val negativeButton: Button = contentView.findViewById(R.id.negative)
        val oldStatusLabel: TextView = contentView.findViewById(R.id.electroniccash_geocontrol_from_changestate)

        addContentView(contentView)

        val headerText: TextView = contentView.findViewById(R.id.geoControlLabel)


        val statusScheduleLabel: TextView = contentView.findViewById(R.id.electroniccash_geocontrol_scheduled_deactivation_status)
        val statusLabel: TextView = contentView.findViewById(R.id.electroniccash_geocontrol_status)
        val datesLayout: LinearLayout = contentView.findViewById(R.id.datesLayout)
        fromDatePicker = contentView.findViewById(R.id.fromDatePicker)
        toDatePicker = contentView.findViewById(R.id.toDatePicker)
        transferStepWidget = contentView.findViewById(R.id.transferStepWidget)
        // The cast needs the injected session to be a SessionManager, else it throws
        // ClassCastException; only the "kobil" method sets two steps.
        if ((session as SessionManager).authenticationMethod.methodName == "kobil") {
            transferStepWidget.setSteps(2)
        }

        val disposable = (session as SessionManager).electronicCashAccounts.subscribe(
                GeoControlStatusConsumer(this, statusScheduleLabel, statusLabel,
                        positiveButton, negativeButton, headerText, oldStatusLabel, datesLayout))


        compositeDisposable.add(disposable)

        // the content view was added to the base layout above
        return this.container
    }


    /**
     * Filled by Hilt when the fragment is attached, so both fields are ready by onCreateView.
     */
    @Inject
    lateinit var accountService: ElectronicCashAccountFinder

    @Inject
    lateinit var session: SessionEntryPoint

    /**
     * onCreateView is the only place here that subscribes, so clearing stops status updates until
     * it runs again.
     */
    override fun onPause() {
        super.onPause()
        compositeDisposable.clear()
    }
}
