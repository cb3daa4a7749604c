/*
 * Edits the user's contact data inside a signing flow. The signing shell and the contact-data form
 * are inflated separately. Every source observed in `onViewCreated` is routed to `updateView`,
 * which builds tagged verification-code inputs, shows messages and reacts to transaction results.
 * `setupListeners` later looks those inputs up by tag and validates them. When none is blank, it
 * copies the form into the view model's agreement, sends it to the backend and hands the
 * subscription to the view model's disposables. `codesLayout` and `binding` must be assigned
 * before `updateView` and `setupListeners` use them.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.FragmentSettingsContactdataBinding
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.model.VerificationCode
import at.melnemex.mbanking.model.VerificationCodeType
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.ContactDataSigningViewModel as ContactDataSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.ContactDataTransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ContactDataFragment : HiltSigningFragmentBase() {

    /**
     * Assigned in `onCreateView`; `setupListeners` searches its root for the code inputs, so
     * calling that first throws.
     */
    private lateinit var binding: SigningFragmentBinding
    private val contactDataViewModel: ContactDataSigningViewModel by viewModels()
    /**
     * Assigned in `onViewCreated`; `updateView` empties and refills it whenever a list of code
     * types arrives.
     */
    private lateinit var codesLayout: LinearLayout

    override fun getContentView(): View {
        // Inflated with no parent. Setting `lifecycleOwner` lets LiveData-bound views in the form
        // follow the view's lifecycle.
        val contentBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_settings_contactdata,
            null,
            false
        ) as FragmentSettingsContactdataBinding
        contentBinding.viewModel = contactDataViewModel
        contentBinding.lifecycleOwner = viewLifecycleOwner
        return contentBinding.root
    }

    override fun setupViews() {

    }

    override fun setupListeners() {
        // Cleared first so the map holds only inputs found in this pass; types whose views are
        // absent are left out of the request.
        contactDataViewModel.contactData.verificationCodes.clear()
        var missing = false
        // Blank values are still stored. `trimToNull` turns "" or "   " into null, which marks the
        // form as missing and shows that type's error message, if it has one. Any non-blank entry
        // clears the error.
        for (inputType in VerificationCodeType.values()) {
            val input = binding.root.findViewWithTag<TextInputEditText>("input_" + inputType.tag)
            val inputLayout = binding.root.findViewWithTag<TextInputLayout>("inputLayout_" + inputType.tag)
            if (input != null && inputLayout != null) {
                contactDataViewModel.contactData.verificationCodes.put(inputType, input.text.toString())
                if (org.apache.commons.lang3.StringUtils.trimToNull(input.text.toString()) == null) {
                    missing = true
                    inputLayout.isErrorEnabled = true
                    inputType.errorMessageRes?.let {
                        inputLayout.error = getString(it)
                    }
                } else {
                    inputLayout.error = null
                    inputLayout.isErrorEnabled = false
                }
            }
        }
        // Nothing is sent while any code is blank or while the view model has no agreement.
        if (!missing) {
            val agreement = contactDataViewModel.agreement
            if (agreement != null) {
                val contactData = contactDataViewModel.contactData
                // Any null form value is sent as an empty string.
                agreement.notificationFirstName = contactData.firstName.value ?: ""
                agreement.notificationLastName = contactData.lastName.value ?: ""
                agreement.notificationEmail = contactData.email.value ?: ""
                agreement.notificationMobilePhone = contactData.mobilePhone.value ?: ""
                agreement.notificationStreet = contactData.street.value ?: ""
                agreement.notificationHouseNumber = contactData.houseNumber.value ?: ""
                agreement.notificationStairs = contactData.stairs.value ?: ""
                agreement.notificationFloor = contactData.floor.value ?: ""
                agreement.notificationDoor = contactData.door.value ?: ""
                agreement.notificationZipCode = contactData.zipCode.value ?: ""
                agreement.notificationCity = contactData.city.value ?: ""
                agreement.notificationCountry = contactData.country.value ?: ""
                agreement.notificationCountryCode = contactData.countryCode.value ?: ""
                // Rebuilt from the map each time, one `VerificationCode` per type, built with the
                // entered value first and the type second.
                agreement.verificationCodes.clear()
                for ((key, value) in contactData.verificationCodes) {
                    agreement.verificationCodes.add(VerificationCode(value, key))
                }
                // The cast throws unless the injected service is SessionManager, whose api,
                // session and clientInfo are used directly.
                val sessionService = contactDataViewModel.sessionService as SessionManager
                // `account.id!!` throws if the account has no id. Success and failure both go back
                // to the view model.
                val disposable = sessionService.backendService.updateContactDataSettings(
                    sessionService.session.sessionId,
                    agreement,
                    contactDataViewModel.account.id!!,
                    sessionService.getPortalId()
                ).subscribe(
                    { result -> contactDataViewModel.onContactDataUpdated(result) },
                    { error -> contactDataViewModel.onContactDataUpdateFailed(error) }
                )
                // Kept by the view model so the request can be disposed with it.
                contactDataViewModel.disposables.add(disposable)
            }
        }
    }

    override fun getViewModel(): SigningViewModel {
        return contactDataViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setTitle(R.string.actionbar_title_contactdata)
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, null, false)
        binding.setVariable(16, contactDataViewModel)
        // These parts of the signing shell are hidden for this screen.
        binding.ipt.visibility = View.GONE
        binding.mojJournal.visibility = View.GONE
        binding.indicator.visibility = View.GONE
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before the observers below are registered, since a List delivered on
        // registration is written into this layout.
        codesLayout = view.findViewById<View>(R.id.ets_codes) as LinearLayout

        // Six sources share one handler that dispatches on the runtime type of each value; values
        // matching no branch are ignored.
        contactDataViewModel.signingState
            .observe(viewLifecycleOwner, Observer(::updateView))
        contactDataViewModel.signingEvent
            .observe(viewLifecycleOwner, Observer(::updateView))
        contactDataViewModel.contactDataEvent
            .observe(viewLifecycleOwner, Observer(::updateView))
        binding.indicator.visibility = View.GONE
        contactDataViewModel.contactData.codeInputs.observe(
            viewLifecycleOwner,
            Observer(::updateView)
        )
        contactDataViewModel.contactData.contactDataState.observe(
            viewLifecycleOwner,
            Observer(::updateView)
        )
        contactDataViewModel.activationResult.observe(viewLifecycleOwner, Observer(::updateView))
    }

    /**
     * The one handler of every source observed in onViewCreated: the code types to enter become
     * one input each in codesLayout, tagged as setupListeners looks them up; a message is shown as
     * an error toast. The bank's socket announcing the signed change's result fetches it, and the
     * fetched result closes the screen as saved. Loading flags change nothing here.
     */
    fun updateView(state: Any?) {
        when (state) {
            is Result2<*> -> when (val data = state.data) {
                is WebSocketTransactionResponseEvent -> when (data.type) {
                    WebsocketNotificationType.TRANSACTION_RESULT_READY ->
                        contactDataViewModel.loadTransactionResult(data.transactionId, TransactionType.CONTACT_DATA)
                    WebsocketNotificationType.TRANSACTION_CANCELED ->
                        StyleableToast.makeText(requireContext(), getString(R.string.settings_contactdata_canceled), 1, R.style.stylabletoast_error).show()
                    else -> {}
                }
                is ContactDataTransactionResult -> {
                    // Result code 2 is set before `finish` so the launching activity receives it.
                    requireActivity().setResult(2)
                    StyleableToast.makeText(requireContext(), getString(R.string.settings_contactdata_saved), 1, R.style.stylabletoast_info).show()
                    requireActivity().finish()
                }
                else -> state.error?.let { updateView(ErrorUtils.getErrorMessage(requireContext(), it)) }
            }
            is List<*> -> {
                // Cleared so a repeated list replaces the inputs instead of adding to them.
                // Entries that are not `VerificationCodeType` are dropped.
                codesLayout.removeAllViews()
                for (type in state.filterIsInstance<VerificationCodeType>()) {
                    val inputLayout = TextInputLayout(requireContext())
                    inputLayout.tag = "inputLayout_" + type.tag
                    val input = TextInputEditText(inputLayout.context)
                    input.tag = "input_" + type.tag
                    inputLayout.addView(input)
                    codesLayout.addView(inputLayout)
                }
            }
            is String -> StyleableToast.makeText(requireContext(), state, 1, R.style.stylabletoast_error).show()
        }
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(ContactDataFragment::class.java)
    }
}
