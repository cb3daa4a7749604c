/*
 * Shows the final step after a credit card block is signed. onCreate unwraps the block edit from
 * the fragment arguments and hands it to the view model. onCreateView then draws the edit in a
 * widget and styles the info box as canceled or executed. The confirm button leaves the screen.
 * onCreate must run before onCreateView, which the Fragment lifecycle guarantees, because
 * onCreateView reads the lateinit blockCreditCardEdit set there.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.SigningStepBinding
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.uielements.BlockCreditCardWidget
import at.melnemex.mbanking.viewmodel.signing.BlockCreditCardViewModel
import org.parceler.Parcels

class BlockCreditCardSigningCompletionFragment : ComponentFragmentBase() {
    lateinit var binding: SigningStepBinding
    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var blockCreditCardEdit: BlockCreditCardEdit
    private val viewModel: BlockCreditCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments: Bundle? = arguments
        // The edit arrives Parceler-wrapped under the argument key "BlockCreditCardEdit", so the
        // caller must use that same key.
        blockCreditCardEdit = Parcels.unwrap(arguments?.getParcelable("BlockCreditCardEdit"))

        viewModel.block = blockCreditCardEdit
        // Visibility depends only on whether the edit carries an order document URL: one value
        // when it does, another when it is null.
        viewModel.visibility.set(
            if (blockCreditCardEdit.orderDocumentUrl != null) 0 else 8
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_block_credit_card_signing_completion,
            container,
            false
        )
        // Registers the view model under its binding variable id so layout expressions can read
        // its block and visibility.
        binding.setVariable(16, this.viewModel)

        val dataView = BlockCreditCardWidget(requireContext())
        // Clears whatever the layout put in the container, so the block widget is its only child.
        binding.dataContainer.removeAllViews()
        binding.dataContainer.addView(dataView)
        dataView.setData(blockCreditCardEdit)

        // Canceled edits get the canceled text colour, error icon and background; every other edit
        // is styled as executed.
        if (blockCreditCardEdit.isCanceled) {
            val binding2 = binding
            val string = getString(R.string.transfer_infobox_order_canceled)
            val resources = requireContext().getResources()
            binding2.infoBox.setTitle(resources.getColor(R.color.infobox_text_color_canceled), string)
            val binding3 = binding
            val resources2 = requireContext().getResources()
            binding3.infoBox.setStatusIcon(R.drawable.icon_circle_error, resources2.getColor(R.color.infobox_icon_color_canceled))
            val binding4 = binding
            val resources3 = requireContext().getResources()
            binding4.infoBox.setBackgroundColor(resources3.getColor(R.color.infobox_background_color_canceled))
        } else {
            val binding5 = binding
            val string2 = getString(R.string.transfer_infobox_order_executed)
            val resources4 = requireContext().getResources()
            binding5.infoBox.setTitle(resources4.getColor(R.color.infobox_text_color_executed), string2)
            val binding6 = binding
            val resources5 = requireContext().getResources()
            binding6.infoBox.setStatusIcon(R.drawable.icon_circle_doublecheck, resources5.getColor(R.color.infobox_icon_color_executed))
            val binding7 = binding
            val resources6 = requireContext().getResources()
            binding7.infoBox.setBackgroundColor(resources6.getColor(R.color.infobox_background_color_executed))
        }

        // The description is emptied whichever branch ran, so the box shows only title and icon.
        binding.infoBox.setDescription("")
        binding.confirmButton.setOnClickListener(this::onConfirmButtonClick)
        return binding.getRoot()
    }

    private fun onConfirmButtonClick(view: View) {
        // Returns to the previous destination without passing any result back.
        findNavController().popBackStack()
    }
}
