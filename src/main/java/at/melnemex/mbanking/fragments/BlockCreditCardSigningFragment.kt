package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.uielements.BlockCreditCardWidget
import at.melnemex.mbanking.viewmodel.signing.CreditCardEditSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningView
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

/**
 * Signing step of a credit card block ("CC_BLOCK"): shows the block order and, once signed, waits
 * for the transaction over the websocket; BlockCreditCardResultHandler reports the result back.
 */
@AndroidEntryPoint
class BlockCreditCardSigningFragment : Hilt_BlockCreditCardSigningFragment() {

    lateinit var binding: SigningFragmentBinding

    lateinit var edit: BlockCreditCardEdit

    private val creditCardViewModel: CreditCardEditSigningViewModel by viewModels()

    fun getSigningViewModel(): SigningViewModel = creditCardViewModel

    override fun getViewModel(): SigningView = creditCardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edit = Parcels.unwrap<BlockCreditCardEdit>(arguments?.getParcelable<Parcelable>("ARG_SIGNABLE"))
        creditCardViewModel.creditCardEdit = edit
        creditCardViewModel.transactionId = edit.txReference
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, null, false)
        binding.setVariable(16, creditCardViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        creditCardViewModel.activationResult.observe(viewLifecycleOwner, Observer(BlockCreditCardResultHandler(this, 0)))
        creditCardViewModel.events.observe(viewLifecycleOwner, Observer(BlockCreditCardResultHandler(this, 1)))
        creditCardViewModel.submitCommand.observe(viewLifecycleOwner, Observer(BlockCreditCardResultHandler(this, 2)))
    }

    override fun setupViews() {
        requireActivity().finish()
    }

    /** Authorizing sends the block order signed with the chosen device; its txReference (CallbackForwarder 20) is awaited on the socket, a failure (21) shows an error. */
    override fun setupListeners() {
        val session = creditCardViewModel.session as SessionManager
        edit.authenticationMethodName = session.authenticationMethod.methodName
        edit.authenticationDeviceId = creditCardViewModel.selectedDevice?.id
        creditCardViewModel.disposables.add(session.backendService.updateBlockCreditCardState(session.session.sessionId, edit, session.portalId)
            .subscribe(CallbackForwarder(20, creditCardViewModel)::invoke, CallbackForwarder(21, creditCardViewModel)::invoke))
    }

    override fun getContentView(): View {
        val widget = BlockCreditCardWidget(requireContext())
        widget.setData(edit)
        return widget
    }
}
