/*
 * Turns each value pushed to this observer into a UI action on the owning TransferNewFragment.
 * Those actions include date and time pickers, the confirmation, VoP and message dialogs,
 * pre-filling the form from a transfer, a standing order or QR data, and launching selection
 * activities whose results come back through fragment.onActivityResult with request codes 1 to 4.
 * Each instance carries one fixed branch number, so the same class can serve many LiveData
 * sources, and onChanged switches on that number, never on the value. The value is then cast to
 * the type that branch expects, so a branch may only be attached to a source emitting that type.
 * Picker, dialog and click callbacks go to TransferPickerListener, TransferActionListener,
 * TransferClickListener and TransferDialogClickListener, each with its own numeric code, and those
 * route the user's choice back into the fragment.
 */
package at.melnemex.mbanking.activities.transfer

import _COROUTINE.AppUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.transfers.sepa.ConstantSymbolActivity
import at.melnemex.mbanking.activities.transfers.sepa.TemplateActivity
import at.melnemex.mbanking.activities.transfers.shared.AccountSelectionActivity
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.transfers.SepaVopFragment
import at.melnemex.mbanking.fragments.transfers.regular.SepaConfirmFragment
import at.melnemex.mbanking.fragments.transfers.self.SelfTransferConfirmFragment
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.helpers.TransferFormHelper
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.AccountDetails
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.models.Country
import at.melnemex.mbanking.models.Form
import at.melnemex.mbanking.models.KycStateType
import at.melnemex.mbanking.models.OrderRecipient
import at.melnemex.mbanking.models.Signable
import at.melnemex.mbanking.models.StandingOrder
import at.melnemex.mbanking.models.VopResultType
import com.google.android.material.snackbar.Snackbar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.reflect.isValidIban
import org.parceler.Parcels

/**
 * Observer for the transfer view model's LiveData events; [branch] selects the event handled.
 */
class TransferObserver(val fragment: TransferNewFragment, val branch: Int) : Observer<Any?> {

    /**
     * Needed for the List<OrderRecipient> cast in branch 3, which cannot be checked at runtime
     * because of type erasure; a list of another element type would only fail later, when its
     * items are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Numbers 0 to 28 have explicit cases; any other branch number falls through to the
        // booking-date picker at the end.
        when (branch) {
            // Picker for the standing order start date, opened on the current start date; the
            // chosen day is delivered to TransferPickerListener with code 6.
            0 -> {

                val startDate = fragment.viewModel.startDate
                // Used below as the picker's lower bound: the account's next standing order
                // booking date, wrapped from its numeric value into a Date.
                val endDate = Date(fragment.viewModel.selectedAccount.nextStandingOrderBookingDate)
                val lastExecutionDate = fragment.viewModel.lastExecutionDate
                // The non-null assertion throws a NullPointerException if the helper returns no
                // Calendar for the start date.
                val calendar = AppUtils.run { startDate.dateToCalendar() }!!

                // Calendar.MONTH is zero-based and Calendar.DATE is the day of month; both are
                // passed through unchanged as the picker's initial selection.
                val dpd = DatePickerDialog.newInstance(
                    TransferPickerListener(fragment, 6),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )

                // The upper bound applies only when the last execution lies after the start. For
                // example, start 10 March and last execution 1 June caps the picker at 1 June,
                // while a last execution on or before the start leaves it open-ended.
                if (lastExecutionDate.after(startDate)) {
                    dpd.setMaxDate(AppUtils.run { lastExecutionDate.dateToCalendar() })
                }

                // The lower bound is set in every case, so days before the account's next standing
                // order booking date are disabled.
                dpd.setMinDate(AppUtils.run { endDate.dateToCalendar() })
                dpd.show(fragment.childFragmentManager, "dpd")
            }

            // Picker for the execution time; the chosen time goes to TransferPickerListener with
            // code 7.
            1 -> {
                val listener = TransferPickerListener(fragment, 7)

                // Each opening starts from the device's current hour and minute, not from a
                // previously chosen time; the final true argument opens the picker in 24-hour
                // mode.
                val calendar: Calendar = Calendar.getInstance()
                val hour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                val minute: Int = calendar.get(Calendar.MINUTE)

                TimePickerDialog.newInstance(listener, hour, minute, true).show(
                    fragment.childFragmentManager,
                    "timePickerDialog"
                )
            }

            // Picker for the last execution date, opened on the current last execution date; the
            // pick goes to TransferPickerListener with code 3.
            2 -> {
                val startDate = fragment.viewModel.lastExecutionDate
                val endDate = fragment.viewModel.startDate
                val calendar = AppUtils.run { startDate.dateToCalendar() }!!

                val dpd = DatePickerDialog.newInstance(
                    TransferPickerListener(fragment, 3),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DATE)
                )
                // The last execution cannot precede the start date; with a start of 10 March,
                // every day up to 9 March is disabled. No upper bound is set here.
                dpd.setMinDate(AppUtils.run { endDate.dateToCalendar() })
                dpd.show(fragment.childFragmentManager, "dpd")

            }

            // Fills the recipient name field's suggestions from the emitted list of saved
            // recipients.
            3 -> {

                val recipients = value as List<OrderRecipient>

                // An empty list asks stateViewModel to load recipients, yet the empty list is
                // still handed to the adapter below, so the field offers no suggestions until the
                // adapter gets new data.
                if (recipients.isEmpty()) {
                    fragment.stateViewModel.loadRecipients()
                }

                fragment.adapter.allRecipients = (recipients)
                // Picking a suggestion passes the whole OrderRecipient to the view model, not just
                // the visible name, so the view model can set the other recipient fields from it
                // too.
                fragment.binding.recipientNameInput.onItemClickListener =
                    AdapterView.OnItemClickListener { adapter: AdapterView<*>, _: View?, pos: Int, _: Long ->
                        val recipient = adapter.getItemAtPosition(pos) as OrderRecipient
                        fragment.viewModel.setRecipient(recipient)
                    }

                // fragment.adapter is attached after its list was replaced above, so the dropdown
                // shows this emission's recipients.
                fragment.binding.recipientNameInput.setAdapter(fragment.adapter)
            }

            // A non-null Form means the entered transfer is ready for the next step; null does
            // nothing.
            4 -> {
                val lastForm = value as Form?

                if (lastForm != null) {
                    // The soft keyboard is hidden before navigating so it does not stay open over
                    // the next screen; this is skipped when no view has focus, because the focused
                    // view's window token is needed.
                    if (fragment.requireActivity().currentFocus != null) {
                        (fragment.requireActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                fragment.requireActivity().currentFocus!!.windowToken,
                                0
                            )
                    }

                    // The activity's fragment manager replaces R.id.content, so the next screen
                    // takes over the whole content area, and back-stack entries let Back return to
                    // this form.
                    val fm = fragment.requireActivity().supportFragmentManager
                    val args = Bundle()
                    args.putParcelable("form", lastForm)
                    // Transfer type 1 goes to the self-transfer confirmation, which receives the
                    // details of both the source account and the recipient account.
                    if (fragment.viewModel.transferType == 1) {
                        val fromAccount =
                            Parcels.wrap(AccountDetails(fragment.viewModel.selectedAccount))
                        args.putParcelable("account_from_details", fromAccount)
                        val toAccount =
                            Parcels.wrap(AccountDetails(fragment.viewModel.recipientAccount))
                        args.putParcelable("account_to_details", toAccount)
                        fm.beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(
                                R.id.content,
                                SelfTransferConfirmFragment::class.java,
                                args,
                                "FRAG_CONFIRM"
                            )
                            .addToBackStack("FRAG_CONFIRM")
                            .commit()
                    } else {
                        // For other transfer types the source account comes from the
                        // account-selection event's current value, if there is one.
                        val account = if (fragment.viewModel.accountSelectedEvent != null) {
                            fragment.viewModel.accountSelectedEvent.value
                        } else {
                            null
                        }
                        // Without a selected account, "account_from_details" is simply absent from
                        // the arguments passed to the next fragment.
                        if (account != null) {
                            val accountDetails = Parcels.wrap(AccountDetails(account))
                            args.putParcelable("account_from_details", accountDetails)
                        }
                        // check VoP
                        if (lastForm.vopResult != null &&
                            lastForm.vopResult.result !== VopResultType.MATCH &&
                            lastForm.vopResult.result !== VopResultType.NO_VERIFICATION_NECESSARY
                        ) {
                            // Any VoP result other than MATCH or NO_VERIFICATION_NECESSARY routes
                            // through the VoP screen first, and the step widget is switched to
                            // three steps to account for it. No VoP result at all goes straight to
                            // confirmation.
                            fragment.binding.stepWidget.setSteps(3)
                            fm.beginTransaction()
                                .setReorderingAllowed(true)
                                .replace(R.id.content, SepaVopFragment::class.java, args, "FRAG_VOP")
                                .addToBackStack("FRAG_VOP")
                                .commit()
                        } else {
                            // A matching or unneeded verification skips the VoP screen and opens
                            // the SEPA confirmation directly.
                            fm.beginTransaction()
                                .setReorderingAllowed(true)
                                .replace(R.id.content, SepaConfirmFragment::class.java, args, "FRAG_CONFIRM")
                                .addToBackStack("FRAG_CONFIRM")
                                .commit()
                        }
                    }
                }
            }

            5 -> {
                // Starts the fragment's camera permission flow.
                fragment.requestCameraPermission()
            }

            6 -> {
                // Retry path of the camera permission flow, delegated to the fragment.
                fragment.requestCameraPermissionRetry()
            }

            // Initial form setup. Exactly one source fills the form, checked in this order: a
            // transfer to reuse, then a standing order, otherwise a fresh form with optional QR
            // data.
            7 -> {

                val transferData = fragment.transferData
                val standingOrder = fragment.standingOrder

                if (transferData != null) {

                    // A non-empty EAM creditor transaction id swaps the normal layout for the EAM
                    // layout and shows its details and info sections.
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(transferData.eamCreditorTransactionId)) {
                        fragment.binding.nonEamLayout.setVisibility(View.GONE)
                        fragment.binding.eamLayout.setVisibility(View.VISIBLE)
                        fragment.binding.eamDetailsLayout.visibility = View.VISIBLE
                        fragment.binding.eamInfoLayout.visibility = View.VISIBLE
                    }
                    // The reused transfer is loaded by the view model, and the field is then
                    // cleared so that a later emission of this branch does not load it again.
                    fragment.viewModel.loadTransfer(transferData)
                    // reset this
                    fragment.transferData = null
                } else if (standingOrder != null) {
                    // With a standing order loaded, the source account selector is made
                    // unclickable.
                    fragment.binding.sourceAccountView.setAccountSelectionClickable(false)
                    fragment.viewModel.standingOrder = standingOrder
                    // The form is reset before the standing order's values are written, so values
                    // from an earlier form do not mix with them.
                    fragment.viewModel.resetForm(true)

                    // only decided when the identifier contains a non-whitespace character
                    val identifier = standingOrder.recipientAccountIdentifier
                    if (identifier != null &&
                        identifier.codePoints().anyMatch { !Character.isWhitespace(it) }
                    ) {
                        // A valid IBAN as the recipient identifier turns instant mode on; any
                        // other non-blank identifier makes the view model reload the account
                        // instead.
                        if (isValidIban(standingOrder.recipientAccountIdentifier)) {
                            fragment.viewModel.setInstantModeOn()
                        } else {
                            fragment.viewModel.reloadAccount()
                        }
                    }

                    if (standingOrder.settlementAccountIdentifier != null) {
                        // The view model loads the source account from the standing order's
                        // settlement account identifier when that identifier is present.
                        fragment.viewModel.loadAccount(standingOrder.settlementAccountIdentifier)
                    }
                    fragment.viewModel.recipientName.set(standingOrder.recipientName)
                    fragment.viewModel.accountIdentifier
                        .set(standingOrder.recipientAccountIdentifier)
                    fragment.viewModel.accountPrefix
                        .set(standingOrder.recipientAccountIdentifierPrefix)
                    fragment.viewModel.bankCode.set(standingOrder.recipientBankIdentifier)
                    // The amount is formatted with 0 decimal places when the selected country is
                    // HU and with 2 places for any other country.
                    if (standingOrder.amount != null) {
                        fragment.viewModel.amount.set(
                            TransferFormHelper.formatAmountPlain(
                                if (Country.HU == fragment.viewModel.selectedCountry) {
                                    0
                                } else {
                                    2
                                }, standingOrder.amount.toString()
                            )
                        )
                    }

                    // A non-blank payment reference wins; otherwise a non-blank usage text fills
                    // the same field. A whitespace-only reference counts as blank and falls
                    // through to usage.
                    if (org.apache.commons.lang3.StringUtils.isNotBlank(standingOrder.paymentReference)) {
                        fragment.viewModel.paymentReference.set(standingOrder.paymentReference)
                    } else if (org.apache.commons.lang3.StringUtils.isNotBlank(standingOrder.usage)) {
                        fragment.viewModel.paymentReference.set(standingOrder.usage)
                    }

                    // Only the first stored weekday is applied; any further entries in weekDays
                    // are ignored.
                    fragment.viewModel.onIntervalSelected(standingOrder.interval)
                    if (standingOrder.weekDays.isNotEmpty()) {
                        fragment.viewModel.setWeekDay(standingOrder.weekDays[0])
                    }

                    if (standingOrder.executions != null) {
                        fragment.viewModel.executionsText.set(standingOrder.executions.toString())

                    }

                    if (standingOrder.start != null) {
                        // The existing startDate object is mutated through its time setter rather
                        // than replaced, so any code holding that same Date sees the new value.
                        fragment.viewModel.startDate.time = standingOrder.start.time
                        // The shown text uses the device's default locale, so weekday names follow
                        // the system language.
                        fragment.viewModel.executionDateText.set(
                            SimpleDateFormat(
                                "EEEE, dd.MM.yyy",
                                Locale.getDefault()
                            )
                                .format(standingOrder.start)
                        )
                    }

                    // Copies the order's ultimo flag into the form.
                    fragment.viewModel.ultimo.set(standingOrder.isUltimo)

                    // Only the first day entry is used, and only when that entry is not null; it
                    // sets the visible label from the day's code.
                    if (standingOrder.days.isNotEmpty() && standingOrder.days[0] != null) {
                        fragment.viewModel.dayOfMonthLabel.set(standingOrder.days[0].code)
                    }

                    // load months
                    if (standingOrder.months.isNotEmpty()) {
                        // Each stored month is appended to viewModel.months, and then the full
                        // list is passed to onMonthsSelected once, after all months are in.
                        for (month in standingOrder.months) {
                            fragment.viewModel.months.add(
                                month
                            )
                        }
                        fragment.viewModel.onMonthsSelected(fragment.viewModel.months)
                    }

                    // The constant, variable and specific symbols are copied only when the
                    // standing order has them; otherwise the form's current values stay.
                    if (standingOrder.constantSymbol != null) {
                        fragment.viewModel.setConstantSymbol(standingOrder.constantSymbol)
                    }

                    if (standingOrder.variableSymbol != null) {
                        fragment.viewModel.variableSymbol.set(standingOrder.variableSymbol)
                    }

                    if (standingOrder.specificSymbol != null) {
                        fragment.viewModel.specificSymbol.set(standingOrder.specificSymbol)
                    }

                    // Applies the first day of month through the view model's selection handler,
                    // after the label above has already been set directly.
                    if (standingOrder.days != null && standingOrder.days.isNotEmpty()) {
                        fragment.viewModel.onDayOfMonthSelected(standingOrder.days[0])
                    }

                    if (standingOrder.lastExecution != null) {
                        // The last execution date is mutated in place, like startDate above, and
                        // its formatted text is written to recipientNameHint.
                        fragment.viewModel.lastExecutionDate.time =
                            standingOrder.lastExecution.time
                        fragment.viewModel.recipientNameHint.set(
                            SimpleDateFormat(
                                "EEEE, dd.MM.yyy",
                                Locale.getDefault()
                            )
                                .format(standingOrder.lastExecution)
                        )
                    }

                    // The remaining-credit setting is applied, and then the fragment's standing
                    // order is cleared so that a later emission does not load it again.
                    fragment.viewModel.setRemainingCredit(standingOrder.remainingCredit)
                    fragment.standingOrder = null

                } else {
                    // Only a fresh form gets the account type toggle listener at this point.
                    fragment.binding.accountTypeToggle.addOnButtonCheckedListener(fragment.actionHandler)
                    // QR data handed to the form fills it as a scanned code does, once.
                    fragment.qrTransferData?.let {
                        // The field is cleared before the call. The data then follows the same
                        // route as a scanner result: request code 6, RESULT_OK and the wrapped
                        // data under EXTRA_QRDATA.
                        fragment.qrTransferData = null
                        fragment.onActivityResult(6, android.app.Activity.RESULT_OK, Intent().putExtra("EXTRA_QRDATA", Parcels.wrap(it)))
                    }
                }
            }

            // Final step before signing: a standing order whose VoP result is neither MATCH nor
            // NO_VERIFICATION_NECESSARY is shown on the VoP screen first; every other signable
            // goes straight to signing.
            8 -> {
                val signable = value as Signable
                // check vop for standing orders
                if (signable is StandingOrder) {
                    if (signable.vopResult != null &&
                        signable.vopResult.result !== VopResultType.MATCH &&
                        signable.vopResult.result !== VopResultType.NO_VERIFICATION_NECESSARY
                    ) {
                        // The result listener is registered before the VoP screen is shown, with
                        // the fragment as lifecycle owner, so a REQUEST_STANDINGORDER_VOP_DONE
                        // result starts signing the same standing order.
                        fragment.parentFragmentManager.setFragmentResultListener(
                            "REQUEST_STANDINGORDER_VOP_DONE"
                            , fragment
                        ) { _, _ ->
                            fragment.startSigningActivity(signable)
                        }

                        // show the VoP fragment
                        val args = Bundle()
                        // The VoP screen expects a Form, so one is built from the standing order.
                        // The settlement identifier falls back to the settlement account number.
                        // An amount is built only when both amount and currency exist, and
                        // toPlainString keeps it out of exponent notation, so 1E+3 becomes "1000".
                        val form = Form(
                            signable.settlementAccountIdentifier
                                ?: signable.settlementAccountNumber,
                            if (signable.amount != null && signable.currency != null) Amount(
                                signable.amount.toPlainString(),
                                signable.currency
                            ) else null,
                            signable.recipientName,
                            signable.recipientAccountIdentifierPrefix,
                            signable.recipientAccountIdentifier,
                            signable.recipientBankIdentifier,
                            signable.variableSymbol,
                            signable.constantSymbol,
                            signable.specificSymbol,
                            signable.executionTime,
                            AppUtils.run { signable.start.dateToCalendar() },
                            signable.recipientAccountIdentifier != null &&
                                    signable.recipientAccountIdentifier.uppercase(Locale.ROOT).matches(
                                        "^[A-Z]{2}[A-Z0-9]{13,}$".toRegex()
                                    ),
                            false,
                            null,
                            null,
                            null
                        )
                        // The standing order's paymentReference and usage are copied onto the
                        // form's paymentReference and reasonOfPayment fields.
                        form.paymentReference = signable.paymentReference
                        form.reasonOfPayment = signable.usage
                        // The identifier counts as IBAN-shaped when, uppercased, it is two letters
                        // followed by at least 13 letters or digits. For example, two letters
                        // followed by 20 digits match, while a plain 10-digit account number does
                        // not. Only then are the IBAN field and, if present, the BIC field filled.
                        if (signable.recipientAccountIdentifier != null &&
                            signable.recipientAccountIdentifier.uppercase(Locale.ROOT)
                                .matches("^[A-Z]{2}[A-Z0-9]{13,}$".toRegex())
                        ) {
                            form.accountIdentifierAsIban = signable.recipientAccountIdentifier
                            if (signable.recipientBankIdentifier != null) {
                                form.bankIdentifierAsBic = signable.recipientBankIdentifier
                            }
                        }

                        // The VoP result travels on the form, and the standing order itself goes
                        // along under STANDING_ORDER, so the VoP screen has both the displayable
                        // form and the order to continue with.
                        form.vopResult = signable.vopResult
                        args.putParcelable("form", form)
                        args.putParcelable("STANDING_ORDER", Parcels.wrap(signable))
                        args.putParcelable(
                            "account_from_details",
                            Parcels.wrap(AccountDetails(fragment.viewModel.selectedAccount))
                        )
                        // The step widget switches to three steps to include the VoP screen,
                        // mirroring the transfer path in branch 4.
                        fragment.binding.stepWidget.setSteps(3)
                        fragment.requireActivity().supportFragmentManager
                            .beginTransaction()
                            .setReorderingAllowed(true)
                            .replace(R.id.content, SepaVopFragment::class.java, args, "FRAG_VOP")
                            .addToBackStack("FRAG_VOP")
                            .commit()
                    } else {
                        // A matching or unneeded verification goes directly to signing.
                        fragment.startSigningActivity(signable)
                    }
                } else {
                    // Signables that are not standing orders skip the VoP check here.
                    fragment.startSigningActivity(signable)
                }
            }

            // Tells the user that no account is available for a transfer.
            9 -> {
                val dialog = MessageDialogFragment
                    .newInstanceFromStrings(
                    null,
                    fragment.getString(R.string.app_alert_noaccount),
                    fragment.getString(R.string.alert_transfer_not_possible_button), null
                )
                // The dialog is not cancelable, so it can only be closed by its button, which
                // TransferActionListener handles with code 0.
                dialog.setCancelable(false)
                dialog.listener = TransferActionListener(fragment, 0)

                dialog.show(fragment.childFragmentManager, "NOTPOSSIBLE")
            }

            // The Boolean decides between showing the KYC state message and, for false, possibly
            // closing the screen.
            10 -> {
                if (value as Boolean) {

                    val data = fragment.viewModel.kycStateData
                    val type = fragment.viewModel.kycStateType
                    // Invalid states with an expiry date get a message containing a day count.
                    // Other states use the message resource of their type.
                    var message: String = if ((type == KycStateType.INVALID ||
                        type == KycStateType.INVALID_WARNING) && data.validUntil != null
                    ) {
                        // The difference is counted between calendar dates in the system time
                        // zone, so the time of day is ignored: today 10 March and valid until 15
                        // March gives 5, and an expiry in the past gives a negative number.
                        val diff: Long = ChronoUnit.DAYS.between(
                            Date(System.currentTimeMillis()).toInstant()
                                .atZone(ZoneId.systemDefault()).toLocalDate(),
                            data.validUntil.toInstant().atZone(ZoneId.systemDefault())
                                .toLocalDate()
                        )
                        fragment.getString(R.string.error_ekyc_invalid_days, diff.toInt())
                    } else {
                        fragment.getString(type.nameResourceId)
                    }

                    val dialog = MessageDialogFragment
                        .newInstanceFromStrings(
                        null,
                        message,
                        fragment.getString(R.string.alert_button_ok),
                        fragment.getString(R.string.alert_button_to_onlinebanking)
                    )
                    dialog.setCancelable(false)
                    // The dialog has an OK and an online-banking button; both are handled by
                    // TransferActionListener with code 3.
                    dialog.listener = TransferActionListener(fragment, 3)
                    dialog.show(fragment.childFragmentManager, "KYCINFO")

                } else {
                    if (!value) {
                        // When no KYC message is to be shown, a blocked state for transactions
                        // finishes the activity.
                        if (fragment.viewModel.kycStateData.isTransactionBlocked) {
                            fragment.requireActivity().finish()
                        }
                    }
                }
            }

            11 -> {
                // Shows the emitted text in a dialog that is not cancelable, so only the OK button
                // closes it.
                val builder: AlertDialog = AlertDialog.Builder(
                    fragment.requireContext(), R.style.alertDialogStyle
                ).setMessage(value as String?)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alert_button_ok, NoOpDialogClickListener()).create()

                builder.show()
            }

            // Shows a transfer option's label as an error-coloured snackbar.
            12 -> {
                val option = value as TransferOption

                // An enabled option stays visible until its OK action is tapped, and that action
                // is handled by TransferClickListener with code 2; a disabled option shows for the
                // long duration and has no action.
                val snackbar = Snackbar
                    .make(
                        fragment.binding.root,
                        option.label,
                        if (option.enabled) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
                    )

                snackbar.setBackgroundTint(fragment.requireContext().getColor(R.color.error))
                snackbar.setTextColor(fragment.requireContext().getColor(R.color.text_error))
                if (option.enabled) {
                    snackbar.setAction(
                        R.string.alert_button_ok,
                        TransferClickListener(fragment, 2)
                    )
                }

                val snackbarView = snackbar.view
                // The bottom margin becomes the larger of the keyboard and system bar insets, so
                // the snackbar sits above whichever is taller. With a keyboard of 800 px and a
                // navigation bar of 48 px, the margin is 800. A view with no root insets yet keeps
                // its margin.
                val rootWindowInsets = ViewCompat.getRootWindowInsets(fragment.binding.root)
                val inset = rootWindowInsets?.let {
                    maxOf(
                        it.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                        it.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    )
                }

                val params = snackbarView.layoutParams
                // Only MarginLayoutParams can carry the margin; other layout param types leave the
                // snackbar where the library placed it.
                if (params is ViewGroup.MarginLayoutParams) {
                    inset?.let {
                        params.bottomMargin = it
                        snackbarView.layoutParams = params
                    }
                }

                snackbar.show()
            }

            // Switches the account input between IBAN mode (true) and account-number mode (false).
            13 -> {
                val buttonGroup = fragment.binding.accountTypeToggle
                // The checked listener is removed while the toggle is set from code, so the
                // programmatic check does not trigger actionHandler; it is added back at the end.
                buttonGroup.removeOnButtonCheckedListener(fragment.actionHandler)
                if (value as Boolean) {
                    fragment.binding.accountTypeToggle.check(R.id.checkIban)
                    // Input type 1 is the platform's text class, and the all-caps filters make
                    // typed IBAN and BIC letters uppercase.
                    fragment.binding.accountIdentifierInput.inputType = 1
                    fragment.binding.bankIdentifierInput.inputType = 1
                    TransferNewFragment.addAllCapsFilter(fragment.binding.accountIdentifierInput, InputFilter.AllCaps())
                    TransferNewFragment.addAllCapsFilter(fragment.binding.bankIdentifierInput, InputFilter.AllCaps())
                } else {
                    fragment.binding.accountTypeToggle.check(R.id.checkAccountNumber)
                    // Input type 2 is the platform's number class; the all-caps filters are
                    // removed because the fields now take digits.
                    fragment.binding.accountIdentifierInput.inputType = 2
                    fragment.binding.bankIdentifierInput.inputType = 2
                    TransferNewFragment.removeAllCapsFilter(fragment.binding.accountIdentifierInput)
                    TransferNewFragment.removeAllCapsFilter(fragment.binding.bankIdentifierInput)

                }
                buttonGroup.addOnButtonCheckedListener(fragment.actionHandler)
            }

            // Asks the user to confirm extra costs for an instant payment. The dialog is not
            // cancelable, so only confirm or cancel close it, and both are handled by
            // TransferActionListener with code 6.
            14 -> {
                val dialog = MessageDialogFragment
                    .newInstanceFromStrings(
                    fragment.getString(R.string.instant_payment_additional_costs_title),
                    fragment.getString(R.string.instant_payment_additional_costs_message),
                    fragment.getString(R.string.app_button_confirm),
                    fragment.getString(R.string.app_button_cancel)
                )
                dialog.setCancelable(false)
                dialog.listener = TransferActionListener(fragment, 6)
                dialog.show(fragment.fragmentManager!!, "IP_ALERT")

            }

            // Opens the template list for the emitted source account; its result returns through
            // onActivityResult with request code 2.
            15 -> {
                val bundle = Bundle()
                bundle.putString("sourceAccount", value as String?)
                val intent = Intent(fragment.requireContext(), TemplateActivity::class.java)
                intent.putExtras(bundle)
                fragment.startActivityForResult(intent, 2)

            }

            16 -> {
                // The emitted value must be an Exception; ErrorUtils presents it using the parent
                // fragment manager and the activity.
                ErrorUtils.showErrorDialog(
                    value as Exception, fragment.parentFragmentManager, fragment.requireActivity()
                )
            }

            17 -> {
                // The amount input allows 0 decimals for HU and 2 for any other country, matching
                // the formatting in branch 7.
                fragment.binding.sourceAccountView.setAccount(value as Account)
                fragment.binding.amountInput.setNumberOfDecimalDigits(
                    if (Country.HU == fragment.viewModel.selectedCountry) {
                        0
                    } else {
                        2
                    }
                )
                // The target account selector is clickable only when the view model reports
                // multiple accounts.
                fragment.binding.targetAccountView.setAccountSelectionClickable(fragment.viewModel.isMultipleAccounts)
            }

            18 -> {
                val sourceAccount = value as Account
                // The emitted account is shown in the target account view.
                fragment.binding.targetAccountView.setAccount(sourceAccount)
            }

            19 -> {
                // requestEach emits one result per requested permission, and observeOn delivers it
                // on the main thread to the subscriber created from code 6, the fragment and the
                // emitted value.
                fragment.rxPermissions
                    .requestEach(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(androidx.camera.camera2.interop.e(6, fragment, value))
            }

            20 -> {
                // Opens the constant symbol list for the selected account's country, with request
                // code 3. The cast requires a selected account: a null value makes it throw.
                val intent = Intent(fragment.requireContext(), ConstantSymbolActivity::class.java)
                intent.putExtra(
                    "country", (fragment.viewModel.accountSelectedEvent.value as Account).country
                )
                fragment.startActivityForResult(intent, 3)
            }

            // Single-choice dialog of secondary id types; the choice goes to
            // TransferDialogClickListener with code 0.
            21 -> {
                val secondaryIdTypeHolder = value as SecondaryIdTypeHolder
                val builder: AlertDialog.Builder = AlertDialog
                    .Builder(fragment.requireContext(), R.style.alertDialogStyle)
                builder.setTitle(R.string.secondary_id_selection_dialog_title)
                builder.setCancelable(false)

                val secondaryIdTypes = secondaryIdTypeHolder.secondaryIdTypes
                val options = arrayOfNulls<CharSequence>(secondaryIdTypes.size)
                var counter = 0
                var selection = 0
                // Each option's label comes from its type's name resource, and the current type's
                // position is pre-checked. For example, with types A, B, C and C current, index 2
                // is checked; a current type missing from the list leaves index 0 checked.
                for (idType in secondaryIdTypes) {
                    options[counter] = fragment.getString(idType.nameResourceId)
                    if (idType == secondaryIdTypeHolder.secondaryIdType) {
                        selection = counter
                    }
                    counter++
                }

                builder.setSingleChoiceItems(
                    options, selection, TransferDialogClickListener(
                        0, fragment, secondaryIdTypeHolder
                    )
                )

                val dialog = builder.create()

                dialog.show()

            }

            // Single-choice dialog of remaining credit types with the same pre-selection rule; the
            // choice goes to TransferDialogClickListener with code 2.
            22 -> {
                val creditTypeHolder = value as StandingOrderRemainingCreditTypeHolder
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(fragment.requireContext(), R.style.alertDialogStyle)
                builder.setTitle(R.string.actionbar_title_standingorder_amounttype)
                builder.setCancelable(false)

                val creditTypes = creditTypeHolder.remainingCreditTypes
                val options = arrayOfNulls<CharSequence>(creditTypes.size)
                var counter = 0
                var selection = 0

                for (creditType in creditTypes) {
                    options[counter] = fragment.getString(creditType.nameResourceId)
                    if (creditType == creditTypeHolder.remainingCreditType) {
                        selection = counter
                    }
                    counter++
                }

                builder.setSingleChoiceItems(
                    options, selection, TransferDialogClickListener(
                        2, fragment, creditTypeHolder
                    )
                )

                builder.show()
            }

            // Single-choice dialog of standing order intervals with the same pre-selection rule;
            // the choice goes to TransferDialogClickListener with code 1.
            23 -> {
                val intervalHolder = value as StandingOrderIntervalHolder
                val builder: AlertDialog.Builder = AlertDialog
                    .Builder(fragment.requireContext(), R.style.alertDialogStyle)
                builder.setTitle(R.string.actionbar_title_standingorder_interval)
                builder.setCancelable(false)

                val intervals = intervalHolder.intervals
                val options = arrayOfNulls<CharSequence>(intervals.size)
                var counter = 0
                var selection = 0
                for (interval in intervals) {
                    options[counter] = fragment.getString(interval.nameResourceId)
                    if (interval == intervalHolder.interval) {
                        selection = counter
                    }
                    counter++
                }

                builder.setSingleChoiceItems(
                    options, selection, TransferDialogClickListener(
                        1, fragment, intervalHolder
                    )
                )
                builder.show()
            }

            // Single-choice dialog of weekdays, pre-checking the selected weekday or index 0; the
            // choice goes to TransferDialogClickListener with code 4.
            24 -> {
                val weekDayHolder = value as StandingOrderWeekDayHolder
                val builder: AlertDialog.Builder = AlertDialog
                    .Builder(fragment.requireContext(), R.style.alertDialogStyle)
                builder.setTitle(R.string.actionbar_title_standingorder_weekday)
                builder.setCancelable(false)

                val weekDays = weekDayHolder.weekDays
                val options = arrayOfNulls<CharSequence>(weekDays.size)
                var counter = 0
                var selection = 0

                for (weekDay in weekDays) {
                    options[counter] = fragment.getString(weekDay.nameResourceId)
                    if (weekDay == weekDayHolder.selectedWeekDay) {
                        selection = counter
                    }
                    counter++
                }

                builder.setSingleChoiceItems(
                    options, selection,
                    TransferDialogClickListener(4, fragment, weekDayHolder)
                )

                builder.show()
            }

            // Multi-choice dialog of months. Unlike the other pickers it stays cancelable.
            25 -> {
                val monthHolder: StandingOrderMonthHolder = value as StandingOrderMonthHolder
                val builder: AlertDialog.Builder = AlertDialog
                    .Builder(fragment.requireContext(), R.style.alertDialogStyle)
                builder.setTitle(R.string.actionbar_title_standingorder_months)

                val months = monthHolder.months
                val options = arrayOfNulls<CharSequence>(months.size)
                // The tick states come from the view model's current month list, and that same
                // list goes to both the multi-choice listener and the OK handler.
                val selections = fragment.viewModel.months
                val selectedStates = BooleanArray(months.size)

                var counter = 0
                for (month in months) {
                    options[counter] = fragment.getString(month.nameResourceId)
                    if (selections.size > 0) {
                        var count = 0
                        while (count < selections.size) {
                            // Months are matched by their resolved label text, not by identity.
                            // With January and March selected, indices 0 and 2 of the twelve
                            // options are ticked.
                            if (fragment.getString(month.nameResourceId)
                                == fragment.getString(selections[count].nameResourceId)
                            ) {
                                selectedStates[counter] = true
                            }
                            count++
                        }
                    }
                    counter++
                }

                val clickListener = TransferMultiChoiceListener(selections, monthHolder)
                builder.setMultiChoiceItems(options, selectedStates, clickListener)

                // Only OK passes the selections to TransferDialogClickListener with code 5.
                builder.setPositiveButton(
                    R.string.alert_button_ok,
                    TransferDialogClickListener(5, fragment, selections))

                val dialog = builder.create()
                dialog.show()
            }

            // Single-choice dialog of days of the month, labelled through each day's stringRes;
            // the choice goes to TransferDialogClickListener with code 3.
            26 -> {
                val dayOfMonthHolder = value as StandingOrderDayOfMonthHolder
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    fragment.requireContext(), R.style.alertDialogStyle)

                builder.setTitle(R.string.actionbar_title_standingorder_dayofmonth)
                builder.setCancelable(false)

                val days = dayOfMonthHolder.days
                val options = arrayOfNulls<CharSequence>(days.size)
                var selection = 0

                var counter = 0

                for (day in days) {
                    options[counter] = fragment.getString(day.stringRes)
                    // The selected day's position is pre-checked, falling back to index 0 when it
                    // is not in the list.
                    if (day == dayOfMonthHolder.selectedDay) {
                        selection = counter
                    }
                    counter++
                }

                builder.setSingleChoiceItems(
                    options, selection,
                    TransferDialogClickListener(
                        3, fragment, dayOfMonthHolder))

                builder.show()
            }

            // Source account selection for SEPA transfers, with request code 1; nothing opens
            // while the selector is made unclickable, for example when a standing order is loaded.
            27 -> {
                if (fragment.binding.sourceAccountView.accountSelectionClickable) {
                    val args = Bundle()
                    val selectedAccount: Account? = fragment.viewModel.selectedAccount
                    // The current account's display number is passed so the selection screen can
                    // mark it; a missing account passes null.
                    args.putString(
                        "accountNumberSelection", selectedAccount?.accountNumberDisplay
                    )
                    args.putBoolean("sepa", true)
                    val intent = Intent(
                        fragment.requireContext(), AccountSelectionActivity::class.java
                    )
                    intent.putExtras(args)
                    fragment.startActivityForResult(intent, 1)
                }
            }

            // Account selection for self transfers, with request code 4.
            28 -> {
                val args = Bundle()
                val recipientAccount: Account? = fragment.viewModel.recipientAccount
                args.putString(
                    "accountNumberSelection", recipientAccount?.accountNumberDisplay
                )
                val selectedAccount: Account? = fragment.viewModel.selectedAccount
                // The source account's display number goes under accountNumberExclusive, next to
                // the current recipient under accountNumberSelection.
                args.putString(
                    "accountNumberExclusive", selectedAccount?.accountNumberDisplay
                )
                args.putBoolean("self", true)
                val intent = Intent(
                    fragment.requireContext(), AccountSelectionActivity::class.java
                )
                intent.putExtras(args)
                fragment.startActivityForResult(intent, 4)
            }

            else -> {
                // Fallback booking-date picker; computeBookingRange returns a triple whose first
                // item is the initial date, second the earliest and third the latest selectable
                // day. The pick goes to TransferPickerListener with code 4.
                val range =
                    fragment.viewModel.computeBookingRange(
                        fragment.viewModel.selectedAccount.nextBookingDate,
                        fragment.viewModel.bookingDate
                    )
                val calendar = AppUtils.run { range.first.dateToCalendar() }!!

                val dpd = DatePickerDialog
                    .newInstance(
                        TransferPickerListener(fragment, 4),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE)
                    )


                // Both bounds are always set, so only days inside the computed range can be
                // chosen.
                dpd.setMinDate(AppUtils.run { range.second.time.longToCalendar() })
                dpd.setMaxDate(AppUtils.run { range.third.time.longToCalendar() })
                dpd.show(fragment.childFragmentManager, "dpd")

            }
        }
    }
}
