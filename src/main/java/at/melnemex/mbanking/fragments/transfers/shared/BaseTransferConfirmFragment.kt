package at.melnemex.mbanking.fragments.transfers.shared

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.Signature
import at.melnemex.mbanking.models.TransferData
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.TransferConfirmViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import org.parceler.Parcels
import at.melnemex.mbanking.models.AccountDetails
import at.melnemex.mbanking.uielements.TransferWidget

/**
 * Confirmation step of a transfer: shows the subclass's layout (layoutResId) with the device that
 * authorizes the transfer, starts the transaction, and follows it through the view model's results
 * (handled by TransferEventHandler) until the transfer class (getTransferClass) opens.
 */
abstract class BaseTransferConfirmFragment : TransferBaseFragment() {

    /** Set by the Hilt base on attach. */
    lateinit var bankingSession: SessionEntryPoint

    val bankingSessionService: SessionEntryPoint
        get() = bankingSession

    /** Set by the subclass in onCreate, before the view is created. */
    var layoutResId: Int = 0

    private lateinit var authorizeDeviceButton: TextView

    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy { this }

    private val viewModelLazy = createViewModelLazy(
        TransferConfirmViewModel::class,
        { ownerLazy.value.viewModelStore },
        ViewModelCreationExtrasLambda(ownerLazy),
        ViewModelFactoryLambda(this, ownerLazy))

    fun getViewModel(): TransferConfirmViewModel = viewModelLazy.value

    fun getAuthorizeDeviceButton(): TextView = authorizeDeviceButton

    abstract fun getTransferClass(): Class<*>

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, parent, savedInstanceState)
        bindContentView(inflater.inflate(layoutResId, container, false))
        authorizeDeviceButton = container.findViewById(R.id.btn_select_auth_device)
        // the transfer to confirm: amount, recipient and IBAN (self: both accounts), as the form and its accounts hold them
        container.findViewById<TransferWidget?>(R.id.transferWidget)?.bindForm(form, arrayOf(
            Parcels.unwrap<AccountDetails>(arguments?.getParcelable("account_from_details")),
            Parcels.unwrap<AccountDetails>(arguments?.getParcelable("account_to_details"))))
        positiveButton?.setOnClickListener { submitTransfer() }
        negativeButton?.setOnClickListener { requireActivity().onBackPressed() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        viewModel.devicesResult.observe(viewLifecycleOwner, handler(0))
        viewModel.activationResult.observe(viewLifecycleOwner, handler(1))
        viewModel.events.observe(viewLifecycleOwner, handler(2)) // the transaction's result (TransactionResult)
        viewModel.results.observe(viewLifecycleOwner, handler(3)) // the sent order's reference
        setProgressVisible(true)
        // Loads the authorization devices, or reposts the ones already loaded.
        viewModel.cancel()
    }

    private fun handler(eventType: Int): Observer<Any?> {
        val handler = TransferEventHandler(this, eventType)
        return Observer { value -> handler.invoke(value as Result2<out Any>) }
    }

    /** The device picker returns the chosen device (Parcels-wrapped) under "EXTRA_DEVICE", result code 1. */
    private val devicePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == 1 && data != null) {
            selectAuthorizationDevice(Parcels.unwrap<AuthorizationDevice>(data.getParcelableExtra("EXTRA_DEVICE")))
        }
    }

    fun chooseAuthorizationDevice() {
        val intent = Intent(requireContext(), AuthorizationDeviceSelectionActivity::class.java)
        intent.putExtra("extra", Parcels.wrap(getViewModel().devices))
        devicePicker.launch(intent)
    }

    fun selectAuthorizationDevice(device: AuthorizationDevice) {
        getViewModel().selectDevice(device)
        authorizeDeviceButton.text = device.name
    }

    /**
     * Sends the form, signed with the selected device; the websocket then reports the transaction
     * (TransferEventHandler 1), whose result opens the transfer class.
     */
    fun submitTransfer() {
        val viewModel = getViewModel()
        val form = form!!
        form.authorizationDeviceId = viewModel.selectedDevice?.id
        setProgressVisible(true)
        positiveButton?.isEnabled = false
        val data = TransferData()
        data.settlementAccount = form.settlementAccount
        data.amount = form.amount
        data.recipient = form.recipient
        data.accountIdentifier = form.accountIdentifierAsIban ?: form.accountIdentifier
        data.accountIdentifierPrefix = form.accountIdentifierPrefix
        data.bankIdentifier = form.bankIdentifierAsBic ?: form.bankIdentifier
        data.variableSymbol = form.variableSymbol
        data.constantSymbol = form.constantSymbol
        data.specificSymbol = form.specificSymbol
        data.executionDate = form.executionDate
        data.executionTime = form.executionTime
        data.paymentReference = form.paymentReference
        data.reasonOfPayment = form.reasonOfPayment
        data.isSaveRecipient = form.isSaveRecipient
        data.executionType = form.executionType?.code
        data.secondaryId = form.secondaryId
        data.secondaryIdType = form.secondaryIdType?.code
        data.secondaryIdAsIban = form.secondaryIdAsIban
        data.eamCreditorTransactionId = form.eamCreditorTransactionId
        data.vopResult = form.vopResult
        data.authenticationMethodName = (bankingSession as SessionManager).getAuthenticationMethod()?.methodName
        data.signature = Signature().apply { deviceId = form.authorizationDeviceId }
        viewModel.sendTransfer(data)
    }

    override fun updateContent() {
        authorizeDeviceButton.text = getViewModel().selectedDevice?.name
    }
}
