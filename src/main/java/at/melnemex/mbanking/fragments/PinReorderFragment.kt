package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.TransferStepBinding4
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.uielements.PinReorderWidget
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.signing.PinReorderSigningViewModel
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.parceler.Parcels

@AndroidEntryPoint
class PinReorderFragment : HiltPinReorderFragment() {

    lateinit var binding: TransferStepBinding4

    lateinit var edit: PinReorderEdit

    /**
     * Declared as SigningViewModel but created as PinReorderSigningViewModel, so the pin-reorder
     * calls below cast it.
     */
    override val viewModel: SigningViewModel by viewModels<PinReorderSigningViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments
        // edit is set here, before any view callback, because getContentView and the view model
        // both read it.
        edit = Parcels.unwrap<PinReorderEdit>(bundle?.getParcelable<Parcelable>("ARG_SIGNABLE"))
        (viewModel as PinReorderSigningViewModel).setPinReorderEdit(edit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These observers use viewLifecycleOwner. They are removed when the view is destroyed and
        // registered again for a new view, without duplicates.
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

        // Inflated with no parent. The fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.signing_fragment, null, false)
        binding.setVariable(16, viewModel)

        binding.infoBox.setDescription(getString(R.string.electroniccash_pin_reorder_infobox_confirm_description))
        binding.infoBox.setDescriptionColor(ContextCompat.getColor(requireContext(), R.color.infobox_text_color_info))
        binding.infoBox.setTitle(ContextCompat.getColor(requireContext(), R.color.infobox_text_color_info), getString(R.string.transfer_infobox_confirm_title))
        binding.infoBox.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.infobox_background_color_info))
        binding.infoBox.setStatusIcon(R.drawable.icon_circle_info, ContextCompat.getColor(requireContext(), R.color.infobox_icon_color_info))
        (viewModel as PinReorderSigningViewModel).pinReorderResult.observe(viewLifecycleOwner, Observer(::processPinReorderResult))

        return binding.root
    }

    override fun setupViews() {
        requireActivity().finish()
    }

    override fun setupListeners() {
        (viewModel as PinReorderSigningViewModel).onSignatureButtonClicked()
    }

    override fun getContentView(): View {
        val editSummaryView = PinReorderWidget(requireContext())
        editSummaryView.setData(edit)
        return editSummaryView
    }
}
