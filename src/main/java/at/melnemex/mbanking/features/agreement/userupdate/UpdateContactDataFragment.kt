/*
 * Runs the contact-data update screen of an agreement flow. It binds a layout to a shared view
 * model, gives the view model the agreement type from the arguments, and from then on reacts only
 * through LiveData observers. Device lists, websocket results, transaction events and the contact
 * view model's own signals drive the authorize button, the verification-code section, or the end
 * of the activity. A device chosen on another screen comes back through onActivityResult and goes
 * to applyDevice.
 */
package at.melnemex.mbanking.features.agreement.userupdate

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.MonthHelpers
import at.melnemex.mbanking.databinding.AuthorizationBinding
import at.melnemex.mbanking.databinding.AuthorizationBindingBase
import at.melnemex.mbanking.model.VerificationCodeType
import at.melnemex.mbanking.models.AgreementType
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.ContactDataViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.TransferViewModelContract
import at.melnemex.mbanking.viewmodel.common.Result2
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class UpdateContactDataFragment : HiltBaseFragment() {
    lateinit var binding: AuthorizationBindingBase
    /**
     * Declared as the contract but created as ContactDataViewModel, so every cast below to that
     * class or its base classes holds only while ContactDataViewModel extends them.
     */
    val viewModel: TransferViewModelContract by viewModels<ContactDataViewModel>()
    /**
     * Looked up at the end of onViewCreated; it is nullable so that the successEvent observer can
     * use safe calls on it.
     */
    private var etsCodesLayout: LinearLayout? = null
    private val backPressedCallback = BackPressCallback(this, 0)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Result carrying the selected authorization device
        if (requestCode == 1 && resultCode == 1) {
            // The returned intent must carry a wrapped device under EXTRA_DEVICE; a null intent, a
            // missing extra or a null unwrap result throws here.
            val device = Parcels.unwrap<AuthorizationDevice>(
                intent!!.getParcelableExtra<Parcelable>(
                    "EXTRA_DEVICE"
                )
            )!!
            applyDevice(device)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_update_contact_data, container, false
        )
        binding.setVariable(BR.viewModel, viewModel)
        // Lets LiveData bound inside the nested contactData layout update with the view's
        // lifecycle.
        binding.contactData.lifecycleOwner = viewLifecycleOwner
        (viewModel as BaseTransactionViewModel).cancel()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // While devices is still null, listening starts instead in the devicesResult observer once
        // a status-1 response arrives.
        if ((viewModel as BaseTransactionViewModel).devices != null) {
            (viewModel as BaseTransactionViewModel).startListening()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transferViewModel = viewModel
        // Reads the code that newInstance stored, and sets the type on the view model before any
        // observer is attached.
        val agreementType =
            AgreementType.Companion.findByCode(requireArguments().getString("EXTRA_AGREEMENTTYPE"))

        (transferViewModel as BaseAgreementViewModel).agreementType = agreementType

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )

        (viewModel as BaseTransactionViewModel).events.observe(
            viewLifecycleOwner
        ) { r -> val result = r as Result2<*>
            // Status 1 or 2 on the transaction events closes the whole activity, not just this
            // fragment; other statuses are ignored.
            if (2 == result.status || 1 == result.status) {
                requireActivity().finish()
            }
        }

        (viewModel as BaseTransactionViewModel).activationResult.observe(
            viewLifecycleOwner
        ) { r -> val response = r as Result2<*>
            if (1 == response.status) {
                // A status-1 response must carry a websocket event; a null payload throws here.
                val event = response.data!! as WebSocketTransactionResponseEvent
                // Only a result-ready notification starts the agreement transaction, with the id
                // the event carries.
                if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event.type) {
                    (viewModel as BaseAgreementViewModel).startTransaction(
                        event.transactionId,
                        TransactionType.AGREEMENT
                    )
                }
            }
        }

        (viewModel as BaseAgreementViewModel).resultSignal.observe(
            viewLifecycleOwner
        ) { r -> val finished = r as Boolean
            if (finished) {
                requireActivity().finish()
            }
        }

        (viewModel as BaseTransactionViewModel).devicesResult.observe(
            viewLifecycleOwner
        ) { r -> val response = r as Result2<*>
            if (1 == response.status) {
                (viewModel as BaseTransactionViewModel).startListening()
            }
        }

        (viewModel as ContactDataViewModel).errorMessage
            .observe(viewLifecycleOwner) { message: String? ->
                MonthHelpers.showToast(
                    requireContext(),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error,
                    message
                )
            }

        (viewModel as BaseTransactionViewModel).devicesResult
            .observe(viewLifecycleOwner) { _ -> val device = (viewModel as BaseTransactionViewModel).selectedDevice
                // Runs on every devicesResult emission, whatever its status, and shows the
                // selected device's name when one is set.
                if (device != null) binding.authorizeDeviceButton.text = device.name
            }

        (viewModel as ContactDataViewModel).successEvent
            .observe(viewLifecycleOwner) { r -> val showCodes = r as Boolean
                // LiveData delivers only once the view lifecycle has started, and by then
                // etsCodesLayout has already been looked up further down.
                if (showCodes) {
                    etsCodesLayout?.visibility = View.VISIBLE
                } else {
                    etsCodesLayout?.visibility = View.GONE
                }
                // Passes the same flag on to ContactDataLambda index 6, just as the verification
                // observers below use indexes 5 and 7.
                ContactDataLambda<Boolean?, Unit>(this, 6).invoke(showCodes)
            }

        (viewModel as ContactDataViewModel).contactDataModel.verificationEnabled
            .observe(viewLifecycleOwner) { ContactDataLambda<Boolean?, Unit>(this, 5).invoke(it) }
        (viewModel as ContactDataViewModel).contactDataModel.verificationCodeTypes
            .observe(viewLifecycleOwner) { ContactDataLambda<List<VerificationCodeType>?, Unit>(this, 7).invoke(it) }

        etsCodesLayout = view.findViewById<LinearLayout>(R.id.ets_codes)!!

        (viewModel as BaseTransactionViewModel).devicesResult
            .observe(viewLifecycleOwner) { r -> val devices = (r as Result2<*>).data as List<AuthorizationDevice>? ?: return@observe
                // A null list has already returned early. An empty list disables the button,
                // replaces its text with the no-device message and removes its listener; any
                // devices enable it.
                if (!devices!!.isEmpty()) {
                    binding.authorizeDeviceButton.isEnabled = true
                } else {
                    binding.authorizeDeviceButton.setText(R.string.authorizationdevice_no_device_available)
                    binding.authorizeDeviceButton.isEnabled = false
                    binding.authorizeDeviceButton.setOnClickListener(null)
                }
            }
    }

    /** The area the verification code fields are added to, shown once the bank asks for codes. */
    val codesContainer: LinearLayout
        get() = (binding as AuthorizationBinding).mboundView2

    /**
     * Takes the device returned through onActivityResult, stores it as the view model's selection,
     * and shows its name on the authorize button.
     */
    fun applyDevice(device: AuthorizationDevice) {
        (viewModel as ContactDataViewModel).selectDevice(device)
        binding.authorizeDeviceButton.setText(device.name)
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(UpdateContactDataFragment::class.java)

        /** The fragment for [type]; onCreate reads the type's code back from the arguments. */
        fun newInstance(type: AgreementType?): UpdateContactDataFragment = UpdateContactDataFragment().apply {
            // Stores the type's code, or null for a null type, under the key that onViewCreated
            // reads.
            arguments = android.os.Bundle().apply { putString("EXTRA_AGREEMENTTYPE", type?.code) }
        }
    }
}
