/*
 * Opens the card-blocking screen from a parceled BlockCreditCardEdit passed in the fragment
 * arguments. onCreate hands that edit to the view model and seeds its busy, checked and enabled
 * flags from it. onCreateView inflates the layout, binds the view model, wires the header buttons
 * and event observers, and only then starts the fetch. onCreateView reads the busy flag that
 * onCreate set, so it relies on onCreate having run first.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.databinding.TransferStepBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.viewmodel.BlockCreditCardViewModel
import at.melnemex.mbanking.viewmodel.fetchBlockCreditCard
import org.parceler.Parcels

class BlockCreditCardFragment : Hilt_BlockCreditCardFragment() {
    val viewModel: BlockCreditCardViewModel by viewModels()
    lateinit var binding: TransferStepBinding
    lateinit var registerLauncher: ActivityResultLauncher<Intent>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires result launchers to be registered before the fragment is created,
        // which is why this happens in onCreate rather than when the launcher is used.
        registerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BigDataAgreementListener(this, 21))
        // The cast to a non-null type means a missing or differently typed argument throws here
        // instead of failing later.
        val blockCreditCardEdit = Parcels.unwrap<Any?>(arguments?.getParcelable<Parcelable>("BlockCreditCardEdit")) as BlockCreditCardEdit
        viewModel.setBlockCreditCardEdit(blockCreditCardEdit)
        viewModel.getBusy().set(blockCreditCardEdit.blockCard)
        val checked: ObservableField<Boolean> = viewModel.getChecked()
        val enabled: ObservableField<Boolean> = viewModel.getEnabled()
        // With a valid order address the option stays user-editable and starts unchecked;
        // otherwise it is locked on (enabled false, checked true).
        if (blockCreditCardEdit.orderValidAddress) {
            enabled.set(true)
            checked.set(false)
        } else {
            enabled.set(false)
            checked.set(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_block_credit_card, container, false)
        // binding variable for the view model
        binding.setVariable(16, viewModel)
        // Observers are tied to the view's lifecycle, not the fragment's, and both are attached
        // before the fetch below, so events it produces are observed.
        viewModel.getStartEvent().observe(viewLifecycleOwner,
            FunctionObserverAdapter(BlockCreditCardCallback(this, 0), 9))
        binding.label.visibility = View.GONE
        binding.headerBinding.primaryButton.setOnClickListener(BlockCreditCardClickListener(this, 0))
        binding.headerBinding.secondaryButton.setOnClickListener(BlockCreditCardClickListener(this, 1))
        // The !! holds only because onCreate already set busy from blockCard.
        binding.headerBinding.primaryButton.setEnabled(viewModel.getBusy().get()!!)
        viewModel.getFinishEvent().observe(viewLifecycleOwner,
            FunctionObserverAdapter(BlockCreditCardCallback(this, 1), 9))
        viewModel.fetchBlockCreditCard()
        return binding.root
    }
}
