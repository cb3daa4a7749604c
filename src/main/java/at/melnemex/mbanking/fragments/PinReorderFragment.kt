/*
 * Signing step for reordering an electronic cash PIN. onCreate unwraps the PinReorderEdit from the
 * arguments and hands it to PinReorderSigningViewModel. onCreateView builds the signing layout and
 * its info box and observes order failures. onViewCreated observes websocket activation results
 * and transaction events. A ready websocket event starts the transaction and sets result code 2. A
 * canceled one returns the edit with code 1 and finishes. The transaction event then writes the
 * document URL into the edit and finishes with code 2, or shows the error and finishes. The edit
 * must be set in onCreate, because the content view and every handler read it.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.content.Intent
import android.widget.Toast
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.models.TransactionResult
import at.melnemex.mbanking.models.TransactionType
import at.melnemex.mbanking.services.backend.websocket.model.WebSocketTransactionResponseEvent
import at.melnemex.mbanking.services.backend.websocket.model.WebsocketNotificationType
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.uielements.PinReorderWidget
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.signing.PinReorderSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningView
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

@AndroidEntryPoint
class PinReorderFragment : HiltPinReorderFragment() {

    lateinit var binding: SigningFragmentBinding

    lateinit var edit: PinReorderEdit

    /**
     * The delegate lazily creates a fragment-scoped PinReorderSigningViewModel. The JvmName keeps
     * this getter from clashing with the getViewModel override below.
     */
    @get:JvmName("getPinReorderViewModel") val viewModel: SigningViewModel by viewModels<PinReorderSigningViewModel>()
    override fun getViewModel(): SigningView = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // The key read here is ARG_SIGNABLE, while results are returned under SIGNABLE.
        edit = Parcels.unwrap<PinReorderEdit>(bundle?.getParcelable<Parcelable>("ARG_SIGNABLE"))
        (viewModel as PinReorderSigningViewModel).pinReorderEdit = edit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as BaseTransactionViewModel).activationResult.observe(viewLifecycleOwner, Observer(::processActivationCallback))
        (viewModel as BaseTransactionViewModel).events.observe(viewLifecycleOwner, Observer(::processEvents))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireActivity().setTitle(R.string.actionbar_title_electroniccash_pin_reorder)

        // With a null parent and attachToRoot false, the root's layout params from the XML are not
        // applied by a container.
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, null, false)
        binding.setVariable(16, viewModel)

        binding.topInfoBox.setDescription(getString(R.string.electroniccash_pin_reorder_infobox_confirm_description))
        binding.topInfoBox.setDescriptionColor(ContextCompat.getColor(requireContext(), R.color.infobox_text_color_info))
        binding.topInfoBox.setTitle(ContextCompat.getColor(requireContext(), R.color.infobox_text_color_info), getString(R.string.transfer_infobox_confirm_title))
        binding.topInfoBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.infobox_background_color_info))
        binding.topInfoBox.setStatusIcon(R.drawable.icon_circle_info, ContextCompat.getColor(requireContext(), R.color.infobox_icon_color_info))
        (viewModel as PinReorderSigningViewModel).resultLiveData.observe(viewLifecycleOwner, Observer(::processPinReorderResult))

        return binding.root
    }

    /**
     * This base hook closes the host activity outright.
     */
    override fun setupViews() {
        requireActivity().finish()
    }

    /**
     * This base hook starts the signature flow in the view model rather than attaching any view
     * listeners.
     */
    override fun setupListeners() {
        (viewModel as PinReorderSigningViewModel).onSignatureButtonClicked()
    }

    /**
     * Depends on edit, so it must not run before onCreate.
     */
    override fun getContentView(): View {
        val editSummaryView = PinReorderWidget(requireContext())
        editSummaryView.setData(edit)
        return editSummaryView
    }

    /**
     * Websocket events: a ready transaction is fetched, a canceled one hands the edit back
     * under "SIGNABLE" with result code 1.
     */
    private fun processActivationCallback(result: Any?) {
        // A null result or null data ends the handler without any effect.
        val event = (result as Result2<*>?)?.data as WebSocketTransactionResponseEvent? ?: return
        // Event types other than ready and canceled are ignored.
        if (WebsocketNotificationType.TRANSACTION_RESULT_READY == event.type) {
            (viewModel as PinReorderSigningViewModel).startTransaction(event.transactionId, TransactionType.PINREORDER_ELECTRONICCASH)
            // Result code 2 is set without finishing, so closing the activity is left to
            // processEvents.
            requireActivity().setResult(2)
        } else if (WebsocketNotificationType.TRANSACTION_CANCELED == event.type) {
            requireActivity().setResult(1, Intent().putExtra("SIGNABLE", Parcels.wrap(edit)))
            requireActivity().finish()
        }
    }

    /**
     * The transaction result: its document URL goes into the edit, which returns under
     * "SIGNABLE" with result code 2; a failure shows its message.
     */
    private fun processEvents(result: Any?) {
        val transaction = result as Result2<*>? ?: return
        // Kind 2 is a failure and kind 1 a success; any other kind only finishes, keeping whatever
        // result code was set earlier.
        if (2 == transaction.kind) {
            StyleableToast.makeText(requireContext(), ErrorUtils.getErrorMessage(requireContext(), transaction.error), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
        } else if (1 == transaction.kind) {
            edit.orderDocumentUrl = (transaction.data as TransactionResult).transactionDocumentUrl
            requireActivity().setResult(2, Intent().putExtra("SIGNABLE", Parcels.wrap(edit)))
        }
        // Runs for every non-null result, including failures, so an error toast is followed by
        // closing the activity.
        requireActivity().finish()
    }

    /** The PIN reorder order could not be placed. */
    private fun processPinReorderResult(failed: Any?) {
        // The argument is ignored, so every emission shows the same generic error.
        StyleableToast.makeText(requireContext(), getString(R.string.alert_generic_unknown_error), Toast.LENGTH_LONG, R.style.stylabletoast_error).show()
    }
}
