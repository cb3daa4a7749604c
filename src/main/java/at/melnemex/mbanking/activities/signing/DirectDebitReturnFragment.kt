/*
 * Shows the confirmation screen for returning a direct debit and sends the return request for
 * signing. onCreate unwraps the ARG_SIGNABLE argument into signable and account, and onCreateView
 * unwraps it again into the view model's directDebitReturnData. setupListeners then builds the
 * backend request from that data and from the view model's session and selected device, and
 * forwards the request's outcome into the view model. onViewCreated routes the view model's
 * activationResult, events and resultLiveData streams to SigningResultHandler instances, while
 * getContentView fills a four-line summary of amount, date, counterparty and source account.
 */
package at.melnemex.mbanking.activities.signing

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.QuadTextBindingBase
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.models.CancelableSignable
import at.melnemex.mbanking.models.DirectDebitReturnTransactionData
import at.melnemex.mbanking.models.StatementDetail
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningCallbackB
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.formatAccountNumber

/**
 * Signing fragment which shows the direct debit return confirmation
 */
class DirectDebitReturnFragment() : Hilt_DirectDebitReturnFragment() {
    companion object {

        @JvmField
        val LOGGER: Logger = LoggerFactory.getLogger(DirectDebitReturnFragment::class.java)
    }

    lateinit var binding: SigningFragmentBinding
    lateinit var signable: CancelableSignable
    lateinit var account: Account
    /**
     * The view model is created on first access and scoped to this fragment, so every getViewModel
     * call returns the same DirectDebitReturnSigningViewModel instance.
     */
    val viewModelLazy: kotlin.Lazy<SigningCallbackB> =
        viewModels<DirectDebitReturnSigningViewModel>()

    override fun setupViews() {
        this.requireActivity().finish()
    }

    override fun setupListeners() {
        val signingViewModel = getViewModel()
        // fails while no account has been set
        account
        val binding = signingViewModel as DirectDebitReturnSigningViewModel
        val backendService = binding.session
        val directDebitReturnRequest =
            binding.directDebitReturnData!!
        val selectedDevice = binding.selectedDevice

        val sessionManager: SessionManager = backendService as SessionManager
        val session = sessionManager.session.sessionId
        val recipientName: String?
        var recipientAccountIdentifier: String? = null
        val detail: StatementDetail? =
            directDebitReturnRequest.detail
        // The detail's recipient is used only when its name is not blank; e.g. a recipientName of
        // "  " trims to null, so the statement's originatorName is used and the account identifier
        // stays null, which is later sent as an empty string.
        if (detail != null &&  org.apache.commons.lang3.StringUtils.trimToNull(detail.recipientName) != null) {
            recipientName = detail.recipientName
            recipientAccountIdentifier = detail.recipientAccountIdentifier
        } else {
            recipientName = directDebitReturnRequest.statement.originatorName
        }
        // The amount and the selected device id are asserted non-null and throw if missing, while
        // an absent reference, recipient field or account identifier is sent as an empty string.
        sessionManager.backendService.sendDirectDebitReturnRequest(
            session,
            directDebitReturnRequest.statement.ownReference.orEmpty(),
            directDebitReturnRequest.statement.amount!!.amount.toString(),
            directDebitReturnRequest.statement.amount!!.currencyCode,
            recipientName.orEmpty(), recipientAccountIdentifier.orEmpty(),
            directDebitReturnRequest.account.accountOwner,
            directDebitReturnRequest.account.accountIdentifier.orEmpty(),
            sessionManager.portalId, selectedDevice.id!!
        )
            .subscribe(CallbackForwarder(24, binding)::invoke, CallbackForwarder(25, binding)::invoke)
            .let {
                // The subscription is kept in the view model's disposables so it can be disposed
                // together with them.
                binding.disposables.add(it)
            }
    }

    override fun getViewModel(): SigningCallbackB {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().title = getString(R.string.actionbar_title_direct_debit_return)

        signable =
            Parcels.unwrap<CancelableSignable>(arguments?.getParcelable<Parcelable>("ARG_SIGNABLE"))
        // This cast throws ClassCastException if the argument is not
        // DirectDebitReturnTransactionData; the account set here is what setupListeners and
        // getContentView read.
        account = (signable as DirectDebitReturnTransactionData).account
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Besides inflating, this method hands the unwrapped ARG_SIGNABLE to the view model as
        // directDebitReturnData, which setupListeners requires to be non-null.
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, container, false)
        // binding variable for the view model
        binding.setVariable(16, getViewModel())
        (getViewModel() as DirectDebitReturnSigningViewModel).directDebitReturnData =
            Parcels.unwrap<Any?>(arguments?.getParcelable<Parcelable>("ARG_SIGNABLE")) as DirectDebitReturnTransactionData
        // The top info box is styled with the info colours and the confirmation texts.
        binding.topInfoBox.setDescriptionWithColor(
            getString(R.string.transfer_infobox_confirm_description),
            resources.getColor(R.color.infobox_text_color_info)
        )
        binding.topInfoBox.setTitle(
            resources.getColor(R.color.infobox_text_color_info),
            getString(R.string.transfer_infobox_confirm_title)
        )
        binding.topInfoBox.setBackgroundColor(
            resources.getColor(R.color.infobox_background_color_info)
        )
        binding.topInfoBox.setStatusIcon(
            R.drawable.icon_circle_info,
            resources.getColor(R.color.infobox_icon_color_info)
        )

        binding.stepWidget.setVisibility(View.GONE)
        return binding.root
    }

    override fun getContentView(): View {
        // The four text views are filled with the amount, today's date, the counterparty and the
        // source account.
        return QuadTextBindingBase.inflate(layoutInflater).apply {
            org.chromium.support_lib_boundary.util.b_2.setAmountText(
                firstText,
                (signable as DirectDebitReturnTransactionData).statement.amount
            )
            thirdText.let {
                var identifier = ""
                (signable as DirectDebitReturnTransactionData).detail?.let { transfer ->
                    if (org.apache.commons.lang3.StringUtils.trimToNull(transfer.originatorName) != null) {
                        identifier = transfer.originatorName.toString()
                        it.text = transfer.originatorName
                    }
                    if (org.apache.commons.lang3.StringUtils.trimToNull(transfer.originatorAccountIdentifier) != null) {
                        if (identifier.isNotEmpty()) {
                            identifier += "\n"
                        }
                        identifier += transfer.originatorAccountIdentifier
                    }
                }
                // The final text is the detail's originator name and account identifier, each
                // included only if not blank, joined by a newline; e.g. name "A" and identifier
                // "X" give "A\nX", the identifier alone gives "X", and a missing detail leaves the
                // text empty.
                it.text = identifier
            }
            secondText.let {
                // This shows the current date, not a date from the statement, in the medium format
                // of the device locale.
                val today = Date()
                it.text =
                    DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                        .format(today)
            }

            fourthText.let {
                // The text has three lines: display name, formatted account number and account
                // owner.
                val fromString = account.displayName + "\n" +
                    formatAccountNumber(account.accountNumberDisplay, false) + "\n" +
                    account.accountOwner
                it.text = fromString
            }
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed; each stream gets its own SigningResultHandler, distinguished by its second
        // argument.
        super.onViewCreated(view, savedInstanceState)
        (getViewModel() as BaseTransactionViewModel).activationResult
            .observe(viewLifecycleOwner, FunctionObserverAdapter(SigningResultHandler(this, 0), 3))
        (getViewModel() as BaseTransactionViewModel).events
            .observe(viewLifecycleOwner, FunctionObserverAdapter(SigningResultHandler(this, 1), 3))

        (getViewModel() as DirectDebitReturnSigningViewModel).resultLiveData
            .observe(viewLifecycleOwner, FunctionObserverAdapter(SigningResultHandler(this, 2), 3))
    }
}
