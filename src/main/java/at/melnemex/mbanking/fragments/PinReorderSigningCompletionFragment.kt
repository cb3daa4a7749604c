/*
 * Shows the result screen after a PIN reorder has been signed. onCreate unwraps the PinReorderEdit
 * from the arguments, stores it in the view model and sets the order document's visibility.
 * onCreateView then binds the layout to that view model, fills the button bar with a
 * PinReorderWidget for the same edit, styles the info box as canceled or executed, and wires the
 * primary button to navigation. onCreateView relies on onCreate having set pinReorderEdit, which
 * the fragment lifecycle's order ensures.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.melnemex.mbanking.GlobalNavFacadeDirections
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.PinReorderBindingImpl
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.uielements.PinReorderWidget
import at.melnemex.mbanking.viewmodel.signing.PinReorderEditViewModel
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PinReorderSigningCompletionFragment : HiltPinReorderSigningCompletionFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the instance outlives configuration changes.
     */
    private val viewModel: PinReorderEditViewModel by viewModels()

    private lateinit var binding: PinReorderBindingImpl
    private lateinit var pinReorderEdit: PinReorderEdit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Reads the edit wrapped by Parceler under the key "PinReorderEdit".
        pinReorderEdit = Parcels.unwrap(args?.getParcelable<Parcelable>("PinReorderEdit"))
        viewModel.pinReorderEdit = pinReorderEdit
        // The document area is shown only when the edit has an order document URL; View.GONE also
        // frees its space.
        viewModel.orderDocumentVisibility.set(if (pinReorderEdit.orderDocumentUrl != null) View.VISIBLE else View.GONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_pin_reorder_signing_completion, container, false)
        // binds the view model as data binding variable 16
        binding.setVariable(16, viewModel)

        val pinReorderWidget = PinReorderWidget(requireContext())
        // Clears whatever the layout put in the bar so the widget is its only child.
        binding.buttonBar.removeAllViews()
        binding.buttonBar.addView(pinReorderWidget)
        pinReorderWidget.setData(pinReorderEdit)


        // Canceled orders get the canceled text, error icon and canceled colors; every other order
        // is shown as executed with the double-check icon.
        if (pinReorderEdit.isCanceled) {
            val infoText = getString(R.string.transfer_infobox_order_canceled)
            var infoTextColor = requireContext().resources.getColor(R.color.infobox_text_color_canceled)
            binding.infoBox.setTitle(infoTextColor, infoText)
            infoTextColor = requireContext().resources.getColor(R.color.infobox_icon_color_canceled)
            binding.infoBox.setStatusIcon(at.melnemex.mbanking.R.drawable.icon_circle_error, infoTextColor)
            infoTextColor = requireContext().resources.getColor(R.color.infobox_background_color_canceled)
            binding.infoBox.setBackgroundColor(infoTextColor)
        } else {
            val infoText = getString(at.melnemex.mbanking.R.string.transfer_infobox_order_executed)
            var infoTextColor = requireContext().getResources().getColor(at.melnemex.mbanking.R.color.infobox_text_color_executed)
            binding.infoBox.setTitle(infoTextColor, infoText)
            infoTextColor = requireContext().getResources().getColor(at.melnemex.mbanking.R.color.infobox_icon_color_executed)
            binding.infoBox.setStatusIcon(at.melnemex.mbanking.R.drawable.icon_circle_doublecheck, infoTextColor)
            infoTextColor = requireContext().getResources().getColor(at.melnemex.mbanking.R.color.infobox_background_color_executed)
            binding.infoBox.setBackgroundColor(infoTextColor)
        }

        // The description is always empty on this screen.
        binding.infoBox.setDescription("")

        val primaryButtonListener = View.OnClickListener {
            // Tapping the primary button leaves through the global navigateToAccountsToBeContinued
            // action.
            findNavController().navigate(GlobalNavFacadeDirections.navigateToAccountsToBeContinued())
        }

        binding.primaryButton.setOnClickListener(primaryButtonListener)

        return binding.root
    }

    companion object {
        private val logger = LoggerFactory.getLogger(PinReorderSigningCompletionFragment::class.java)
    }
}
