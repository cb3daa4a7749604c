/*
 * Shows the device-pairing settings screen inside the shared signing layout. onCreateView inflates
 * signing_fragment, binds the view model into it and hides its step widget and both info boxes,
 * while getContentView inflates the pairing content separately into contentBinding. In
 * onViewCreated, four LiveData streams of DevicePairingSettingViewModel are observed for the view
 * lifecycle. Continue and cancel events drive onContinueClicked and onCancelClicked, and a
 * non-null update result or pairing setting sets the activity result to 2 or 1. The same view
 * model instance, scoped to this fragment by viewModels(), is handed out through getViewModel and
 * bound to the layout.
 */
package at.melnemex.mbanking.activities.signing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.DevicePairingBinding
import at.melnemex.mbanking.databinding.SigningFragmentBinding
import at.melnemex.mbanking.models.DevicePairingSetting
import at.melnemex.mbanking.viewmodel.BaseViewModel
import at.melnemex.mbanking.viewmodel.setting.DevicePairingSettingViewModel
import at.melnemex.mbanking.viewmodel.setting.SettingsDevicePairingCallbacks
import org.slf4j.LoggerFactory

class DevicePairingFragment : Hilt_DevicePairingFragment() {
    /**
     * Set only in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * contentBinding behaves the same until getContentView has run.
     */
    private lateinit var binding: SigningFragmentBinding
    lateinit var contentBinding: DevicePairingBinding
    val viewModel: DevicePairingSettingViewModel by viewModels()

    override fun getContentView(): View {
        contentBinding =
            DevicePairingBinding.inflate(layoutInflater)
        return contentBinding.root
    }

    override fun setupViews() {}

    override fun setupListeners() {
        viewModel.setupListeners()
    }

    override fun getViewModel(): SettingsDevicePairingCallbacks {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.signing_fragment,
            container,
            false
        )
        // data-binding variable id of the view model
        binding.setVariable(16, getViewModel())

        // The signing layout's step widget and both info boxes are hidden, so only the pairing
        // content is left in view.
        binding.stepWidget.visibility = View.GONE
        binding.topInfoBox.visibility = View.GONE
        binding.bottomInfoBox.visibility = View.GONE
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.settings_device_pairing)
        viewModel.continueEvent.observe(
            viewLifecycleOwner
        ) { aBoolean: Boolean? ->
            if (aBoolean!!) {
                onContinueClicked()
            }
        }

        viewModel.cancelEvent.observe(
            viewLifecycleOwner
        ) { aBoolean: Boolean? ->
            if (aBoolean!!) {
                onCancelClicked()
            }
        }

        // Any non-null update result, whatever its text, sets result code 2; a null value leaves
        // the activity result as it was.
        viewModel.updateResult.observe(
            viewLifecycleOwner
        ) { result: String? ->
            if (result != null) {
                requireActivity().setResult(
                    2
                )
            }
        }

        viewModel.devicePairingSetting.observe(
            viewLifecycleOwner
        ) { setting: DevicePairingSetting? ->
            if (setting != null) {
                requireActivity().setResult(
                    1
                )
            }
        }
    }

    /** Continue sends the pairing change, as the signing confirm does. */
    fun onContinueClicked() {
        setupListeners()
    }

    /** Cancel leaves the signing screen without a change. */
    fun onCancelClicked() {
        requireActivity().finish()
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(DevicePairingFragment::class.java)
    }
}
