/*
 * Holds the fragment's observer callbacks in one Function1, and kind picks the branch that runs.
 * Each branch casts its argument to the type it expects and returns Unit. The branches close the
 * activity, react to websocket transaction events, set up the authorization-device button, show a
 * snackbar, toggle visibility, validate and submit contact data, and build verification-code
 * inputs. Submitting (kind 6) finds its input fields through the tags that the last branch
 * assigns, so codes are only collected once those inputs exist.
 */
package at.melnemex.mbanking.features.agreement.userupdate

import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.databinding.ContactdataVerificationTextviewBinding
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.model.VerificationCodeType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.ContactDataResultHandler
import at.melnemex.mbanking.viewmodel.ContactDataViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.ViewModelCallback
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.common.Result2

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Observer callbacks of UpdateContactDataFragment; [kind] selects which one runs.
 */
class ContactDataLambda<T, V>(
    val fragment: UpdateContactDataFragment,
    val kind: Int
) : Function1<T, V> {

    /**
     * Every branch returns Unit cast to V, so callers are expected to use this with V as Unit.
     */
    override fun invoke(p1: T): V {
        when (kind) {
            0 -> {
                val arg = p1 as Result2<*>
                UpdateContactDataFragment.LOG
                // Status 2 and status 1 both finish the activity. Any other status leaves the
                // screen open.
                if (arg.status == 2) {
                    fragment.requireActivity().finish()
                } else if (arg.status == 1) {
                    fragment.requireActivity().finish()
                }
                return Unit as V
            }
            1 -> {
                val arg = p1 as Result2<WebSocketTransactionResponseEvent?>
                UpdateContactDataFragment.LOG
                if (arg.status == 1) {
                    // Acts only for status 1. A ready event starts an AGREEMENT transaction with
                    // the event's transactionId, a canceled event shows a long info toast, and any
                    // other type is ignored.
                    if (WebsocketNotificationType.TRANSACTION_RESULT_READY ===
                        (arg.data as WebSocketTransactionResponseEvent).type
                    ) {
                        (fragment.viewModel as BaseAgreementViewModel).startTransaction(
                            (arg.data as WebSocketTransactionResponseEvent).transactionId,
                            TransactionType.AGREEMENT
                        )
                    } else if (WebsocketNotificationType.TRANSACTION_CANCELED ===
                        (arg.data as WebSocketTransactionResponseEvent).type
                    ) {
                        MonthHelpers.showToast(
                            fragment.requireContext(),
                            Toast.LENGTH_LONG,
                            R.style.stylabletoast_info,
                            fragment.getString(R.string.agreement_contactdata_canceled)
                        )
                    }
                }
                return Unit as V
            }
            2 -> {
                val arg = p1 as Boolean
                UpdateContactDataFragment.LOG
                if (arg) {
                    fragment.requireActivity().finish()
                }
                return Unit as V
            }
            3 -> {
                val arg = p1 as Result2<String?>
                UpdateContactDataFragment.LOG
                // Only status 1 starts listening and reveals the button. How the button behaves
                // then depends on how many devices there are.
                if (arg.status == 1) {
                    (fragment.viewModel as BaseTransactionViewModel).startListening()

                    fragment.binding.authorizeDeviceButton
                        .visibility = View.VISIBLE

                    val device = (fragment.viewModel as BaseTransactionViewModel).selectedDevice
                    val deviceList = (fragment.viewModel as BaseTransactionViewModel).devices

                    // With 3 devices, the button stays enabled and a click opens device selection
                    // with the list. With exactly 1 device, it is disabled and has no listener.
                    // With 0 devices, only its text changes.
                    if (deviceList.size > 1) {
                        fragment.binding.authorizeDeviceButton.isEnabled = true
                        fragment.binding.authorizeDeviceButton.setOnClickListener {
                            // Device selection answers with request code 1 (onActivityResult).
                            val intent = android.content.Intent(fragment.context, at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity::class.java)
                            // The device list is wrapped with Parcels under the key "extra" so the
                            // selection activity can read it back.
                            intent.putExtra("extra", org.parceler.Parcels.wrap(deviceList))
                            fragment.startActivityForResult(intent, 1)
                        }
                    } else if (deviceList.size == 1) {
                        fragment.binding.authorizeDeviceButton.isEnabled = false
                        fragment.binding.authorizeDeviceButton
                            .setOnClickListener(null as View.OnClickListener?)
                    } else if (deviceList.size == 0) {
                        fragment.binding.authorizeDeviceButton.setText(
                            R.string.authorizationdevice_no_device_available
                        )
                    }

                    // Runs after the button is configured. A null preselected device is skipped,
                    // leaving the button as set above.
                    if (device != null) {
                        fragment.applyDevice(device)
                    }
                } else if (arg.status == 2) {
                    UpdateContactDataFragment.LOG
                }
                return Unit as V
            }
            4 -> {
                // The message must be non-null, because the !! below throws on null.
                val arg = p1 as String?
                fragment.binding.root.let { v ->
                    Snackbar.make(v, arg!!, Snackbar.LENGTH_LONG).show()
                }
                return Unit as V
            }
            5 -> {
                // true shows the view model's section, and false uses GONE, which removes it from
                // the layout instead of only hiding it.
                val arg = p1 as Boolean
                UpdateContactDataFragment.LOG
                (fragment.viewModel as ContactDataViewModel).visibility.set(if (arg) View.VISIBLE else View.GONE)
                return Unit as V
            }
            6 -> {
                val arg = p1 as Boolean?
                UpdateContactDataFragment.LOG
                // Accumulates over all code types, so one empty field blocks submission even if
                // the others are filled.
                var isError = false
                (fragment.viewModel as ContactDataViewModel).contactDataModel.verificationCodes.clear()
                // Collect the entered codes and flag every empty one
                for (type in VerificationCodeType.values()) {
                    val input = fragment.binding.root
                        .findViewWithTag<TextInputEditText>("input_" + type.tag)
                    val inputLayout = fragment.binding.root
                        .findViewWithTag<TextInputLayout>("inputLayout_" + type.tag)
                    // Types without matching tagged views are skipped, so only codes whose inputs
                    // were built get collected.
                    if (input != null && inputLayout != null) {
                        (fragment.viewModel as ContactDataViewModel).contactDataModel
                            .verificationCodes[type] = input.text.toString()
                        // The raw text is stored before this check. For example, "  " is stored as
                        // "  ", but trimToNull turns it into null, so the field is flagged.
                        val value = org.apache.commons.lang3.StringUtils.trimToNull(input.text.toString())
                        if (value == null) {
                            inputLayout.isErrorEnabled = true
                            val error = type.errorMessageRes
                            // A type without a message resource still counts as an error; only its
                            // text stays unset.
                            if (error != null) {
                                // errorMessageRes is a string resource id.
                                inputLayout.error = fragment.getString(error.toInt())
                            }
                            isError = true
                        } else {
                            // Clears an error left from an earlier attempt once the field is
                            // filled.
                            inputLayout.error = null
                            inputLayout.isErrorEnabled = false
                        }
                    }
                }
                if (!isError) {
                    (fragment.viewModel as ContactDataViewModel).let { vm ->
                        val model = vm.contactDataModel
                        // The && chain short-circuits, so validation stops at the first failing
                        // check in the order phone, house number, zip code, street, city, email.
                        // If any check fails, nothing is sent.
                        if (model.validatePhone() &&
                            model.validateHouseNumber() &&
                            model.validateZipCode() &&
                            model.validateStreet() &&
                            model.validateCity() &&
                            model.validateEmail()
                        ) {
                            // Marked as accepted before the request is sent, and independent of
                            // its outcome.
                            vm.acceptedField.set(true)
                            // Requires contactDataAgreement to be set. The model's current values
                            // are copied into it, replacing earlier ones.
                            vm.contactDataAgreement!!.apply {
                                notificationFirstName = model.firstName.value
                                notificationLastName = model.lastName.value
                                notificationEmail = model.email.value
                                notificationMobilePhone = model.mobilePhone.value
                                notificationStreet = model.street.value
                                notificationHouseNumber = model.houseNumber.value
                                notificationStairs = model.stairs.value
                                notificationFloor = model.floor.value
                                notificationDoor = model.door.value
                                notificationZipCode = model.zipCode.value
                                notificationCity = model.city.value
                                notificationCountry = model.country.value
                                notificationCountryCode = model.countryCode.value
                                // Each map entry becomes VerificationCode(code text, type), in map
                                // iteration order.
                                verificationCodes = ArrayList(model.verificationCodes.map { VerificationCode(it.value, it.key) })
                            }
                            val session = vm.session
                            // Both selectedDevice and its id must be non-null. This id is passed
                            // as the third argument of updateContactData.
                            val userId = vm.selectedDevice!!.id!!
                            val agreement = vm.contactDataAgreement
                            // The session must be a SessionManager, because its backendService and
                            // session id are needed. Any other implementation throws
                            // ClassCastException here.
                            val sessionImpl = session as SessionManager
                            val request = sessionImpl.backendService
                                .updateContactData(
                                    sessionImpl.session.sessionId,
                                    agreement!!,
                                    userId,
                                    sessionImpl.getPortalId()
                                )
                            // The subscription is kept in vm.disposables. The first callback wraps
                            // ContactDataResultHandler kind 0 and the second wraps kind 1.
                            vm.disposables.add(
                                request.subscribe(
                                    ViewModelCallback(
                                        ContactDataResultHandler(vm, 0),
                                        26
                                    ),
                                    ViewModelCallback(
                                        ContactDataResultHandler(vm, 1),
                                        27
                                    )
                                )
                            )
                        }
                    }
                }
                return Unit as V
            }
            else -> {
                val arg = p1 as List<VerificationCodeType>?
                UpdateContactDataFragment.LOG
                // Clears earlier inputs so a new list replaces the previous fields instead of
                // adding to them. A null list throws at the !! below.
                fragment.codesContainer.removeAllViews()
                for (type in arg!!) {
                    // Inflated without a parent and attached only by addView below, so each type
                    // gets its own binding.
                    val codeBinding = DataBindingUtil.inflate<ContactdataVerificationTextviewBinding>(
                        fragment.layoutInflater,
                        R.layout.contactdata_verification_textview,
                        null,
                        false
                    )

                    type.hint.let { if (it != null) codeBinding.inputLayout.hint = fragment.getString(it.toInt()) }
                    // The label is hidden by default and shown only when the type supplies a label
                    // resource.
                    codeBinding.label.visibility = View.GONE
                    type.label.let { labelId ->
                        if (labelId != null) {
                            codeBinding.label.text = fragment.getString(labelId.toInt())
                            codeBinding.label.visibility = View.VISIBLE
                        }
                    }
                    // These tags must match the lookups in kind 6, or the entered codes are never
                    // collected.
                    codeBinding.input.tag = "input_" + type.tag
                    codeBinding.inputLayout.tag = "inputLayout_" + type.tag

                    fragment.codesContainer.addView(codeBinding.root)
                }
                return Unit as V
            }
        }
    }
}
