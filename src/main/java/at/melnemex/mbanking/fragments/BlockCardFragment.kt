/*
 * Binds a BlockCardEditViewModel to the block-card layout and lets the user confirm or cancel
 * blocking a card. onCreate seeds the view model from eserviceEdit only on first creation.
 * onCreateView wires the binding, the OK and Cancel listeners and the observers for block and
 * reorder results, then calls blockCardInfo.
 */
package at.melnemex.mbanking.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.BlockCardFragmentBinding
import at.melnemex.mbanking.models.eservice.block.BlockCardEdit
import at.melnemex.mbanking.viewmodel.BlockCardEditViewModel
import at.melnemex.mbanking.viewmodel.blockCardInfo
import org.slf4j.LoggerFactory

class BlockCardFragment : Hilt_BlockCardFragment() {

    override fun getScreenName(): String =
        "BlockCardFragment"

    lateinit var binding: BlockCardFragmentBinding
    /**
     * The view model lives in this fragment's own viewModelStore and is created on the first read
     * of viewModel, so it survives configuration changes.
     */
    private val viewModelLazy = createViewModelLazy(
        BlockCardEditViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory })
    val viewModel: BlockCardEditViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the stored view model already holds its state, so init must not run
        // again and reset it.
        if (savedInstanceState == null) {
            // Throws ClassCastException if eserviceEdit is not a BlockCardEdit.
            viewModel.init(eserviceEdit as BlockCardEdit)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_block_card, container, false)
        // data binding variable id of the view model
        binding.setVariable(16, viewModel)

        binding.vCountdown.visibility = View.GONE

        // Observers and listeners use a numeric id (0 or 1) to select their behaviour, so the same
        // class serves both buttons and both results.
        viewModel.blockResult.observe(viewLifecycleOwner, BlockCardObserver(this, 0))

        binding.layoutOrder.btnOk.setOnClickListener(BlockCardEditClickListener(this, 0))
        binding.layoutOrder.btnCancel.setOnClickListener(BlockCardEditClickListener(this, 1))
        // The !! throws if blockCard holds null, and the enabled state is read only once, when the
        // view is created.
        binding.layoutOrder.btnOk.isEnabled = viewModel.blockCard.get()!!

        viewModel.reorderResult.observe(viewLifecycleOwner, BlockCardObserver(this, 1))
        viewModel.blockCardInfo()
        return binding.root
    }

    companion object {
        private val logger = LoggerFactory.getLogger(BlockCardFragment::class.java)
    }
}
