/*
 * One listener class serves several callbacks of the transfer form, with the integer mode choosing
 * the branch where a callback has more than one behaviour. As an Rx consumer it turns a camera
 * permission result into starting the IBAN scanner or the text scanner, a rationale dialog, or the
 * permission-denied dialog. As a date picker listener it forwards the date to one of three
 * view-model setters. The time, fragment-result and activity-result callbacks ignore mode and
 * write the time, recipient name and PFM category into the owner's view model and category button.
 */
package at.melnemex.mbanking.activities.transfer

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener

import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.IbanScannerActivity
import at.melnemex.mbanking.activities.TextScannerActivity
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.models.Form
import at.melnemex.mbanking.models.pfm.PfmCategory

import com.tbruyelle.rxpermissions2.Permission

import io.reactivex.functions.Consumer

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import org.parceler.Parcels

class TransferPickerListener(val owner: TransferNewFragment, val mode: Int) : Consumer<Any>,
    com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener,
    com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener,
    FragmentResultListener,
    ActivityResultCallback<ActivityResult> {

    override fun accept(value: Any) {
        val f = owner
        // The value must be a Permission, as emitted by RxPermissions' ensureEach; any other type
        // throws ClassCastException.
        val permission = value as Permission
        when (mode) {
            // Mode 2 leads to the IBAN scanner; every other mode leads to the text scanner below.
            2 -> {
                if (permission.granted) {
                    // The scan result comes back to the fragment under request code 5, versus 8
                    // for the text scanner.
                    f.startActivityForResult(
                        Intent(f.activity, IbanScannerActivity::class.java),
                        5
                    )
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    val dialog =
                        MessageDialogFragment.newInstanceFromResources(
                            R.string.permission_alert_title,
                            R.string.permission_request_alert_ibanscanner_message,
                            R.string.settings_yes,
                            R.string.settings_no
                        )
                    // The dialog's buttons are handled by a TransferActionListener in mode 4,
                    // versus mode 5 in the text-scanner branch.
                    dialog.listener = TransferActionListener(f, 4)
                    dialog.show(f.childFragmentManager, "PERMISSION")
                } else {
                    // Denied permission with ask never again
                    f.showPermissionDeniedDialog()
                }
            }
            else -> {
                if (permission.granted) {
                    f.startActivityForResult(
                        Intent(f.activity, TextScannerActivity::class.java),
                        8
                    )
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    val dialog =
                        MessageDialogFragment.newInstanceFromResources(
                            R.string.permission_alert_title,
                            R.string.permission_request_alert_ibanscanner_message,
                            R.string.settings_yes,
                            R.string.settings_no
                        )
                    dialog.listener = TransferActionListener(f, 5)
                    dialog.show(f.childFragmentManager, "PERMISSION")
                } else {
                    // Denied permission with ask never again
                    f.showPermissionDeniedDialog()
                }
            }
        }
    }

    /**
     * The picker values are forwarded unchanged; any mode other than 3 or 4 updates the transfer
     * date.
     */
    override fun onDateSet(view: com.wdullaer.materialdatetimepicker.date.DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        when (mode) {
            3 ->
                owner.viewModel.onLastExecutionDateSet(year, monthOfYear, dayOfMonth)
            4 ->
                owner.viewModel.onExecutionDateSet(year, monthOfYear, dayOfMonth)
            else ->
                owner.viewModel.onTransferDateSet(year, monthOfYear, dayOfMonth)
        }
    }

    override fun onTimeSet(view: com.wdullaer.materialdatetimepicker.time.TimePickerDialog, hour: Int, minute: Int, second: Int) {
        // LocalTime.of throws DateTimeException for out-of-range values; the HH:mm pattern drops
        // seconds and pads, so 9:05:30 is stored as "09:05".
        val selectedTime = LocalTime.of(hour, minute, second)
        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val formattedTime = selectedTime.format(formatter)
        owner.viewModel.executionTime.set(formattedTime)
    }


    /**
     * requestKey is ignored, so every key this listener is registered for is handled alike; a
     * result without a "form" entry makes the cast throw.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val resultBundle = result.getParcelable<Form>("form")
        val recipient = (resultBundle as Form).recipient
        owner.viewModel.recipientName.set(recipient)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Only result code 1 is handled; the standard RESULT_OK (-1) and RESULT_CANCELED (0) both
        // leave the form unchanged.
        if (result.resultCode == 1) {
            val data = result.data
            // data!! requires the result to carry an intent holding the selected category.
            val category = Parcels.unwrap<PfmCategory>(data!!.getParcelableExtra("selected_category"))
            owner
                .viewModel
                .setPfmCategory(category)

            val ctx = owner.requireContext()
            // Looks up a drawable by the category's icon name at runtime; getIdentifier returns 0
            // when no resource has that name, which leaves the button without an icon.
            val identifier = ctx.resources.getIdentifier(
                category!!.categoryIcon,
                "drawable",
                ctx.packageName
            )

            owner.binding.categoryButton.icon = if (identifier != 0) {
                ContextCompat.getDrawable(ctx, identifier)
            } else {
                null
            }
        }
    }
}
