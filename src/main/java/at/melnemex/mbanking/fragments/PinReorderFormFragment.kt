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
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.ActionDispatchFunction
import at.melnemex.mbanking.databinding.FragmentPinReorderBinding
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.viewmodel.PinReorderViewModel
import at.melnemex.mbanking.viewmodel.triggerPinReordering
import org.parceler.Parcels
import org.slf4j.LoggerFactory

class PinReorderFormFragment : Hilt_PinReorderFormFragment() {
    private val viewModel: PinReorderViewModel by viewModels()

    lateinit var binding: FragmentPinReorderBinding

    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        private val log = LoggerFactory.getLogger(PinReorderFormFragment::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate is required because activity-result launchers must be registered
        // before the fragment is started. The signing's result opens the completion screen.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BigDataAgreementListener(this, 27))

        // The cast fails if the "PinReorderEdit" argument is absent or does not unwrap to a
        // PinReorderEdit.
        viewModel.pinReorderEdit = Parcels.unwrap<Any>(
            arguments?.getParcelable<Parcelable>("PinReorderEdit")
        ) as PinReorderEdit

        // Runs once per view model, so recreating the fragment or its view does not repeat it,
        // while a view model made anew (after the process was gone) loads again.
        if (viewModel.disposables.size() == 0) {
            viewModel.triggerPinReordering()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin_reorder, container, false)

        binding.setVariable(16, viewModel)

        // The observer is bound to the view lifecycle, so it detaches when the view is destroyed.
        // A fresh one is attached on each onCreateView.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                // the submitted edit goes to the signing screen
                is PinReorderEdit -> ActionDispatchFunction(this, 14).invoke(event)
                is LaunchTransactionAction -> {
                    val intent = Intent(
                        context, event.builder.targetActivityClass
                    )
                    intent.putExtra(NavigationKeys.TRANSACTION_REQUEST, event.builder.transactionRequest)
                    resultLauncher.launch(intent)
                }
            }
        }

        return binding.root
    }
}
