/*
 * Shows the camera scan screen and connects it to BCUiScanViewModel. onViewCreated gives the view
 * model the injected permission service and the scan callback, fills in translated texts, and
 * starts continuous decoding into the view model's scanCallback only if camera permission was
 * granted. Button clicks are emitted into the view model's shared flows. The camera preview is
 * paused or resumed both by the fragment lifecycle and by the view model's onPause and onResume
 * flows, and each path checks the same permission flag.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentScanBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Fragment that holds the UI for scanning a qr code
 */
class BCUiScanFragmentImpl(
    codeScannedCallback: (scannedString: String) -> Unit = {}
) : BCUiScanFragment(codeScannedCallback), KoinComponent {

    /** View binding */
    internal var binding: BcuiFragmentScanBinding by viewLifecycleLazy {
        BcuiFragmentScanBinding.bind(requireView())
    }

    internal val viewModel: BCUiScanViewModel by viewModel()

    private val permissionService: PermissionService by inject { parametersOf(this) }

    private val providerRepository: ProviderRepository by inject()

    companion object {
        /**
         * Create a new instance.
         */
        fun createInstance(codeScannedCallback: (scannedString: String) -> Unit): BCUiScanFragment {
            return BCUiScanFragmentImpl(codeScannedCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so the SDK theme is applied to the host activity before this
        // fragment's layout is inflated.
        activity?.setTheme(R.style.BCUi_Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here so the binding exists before onViewCreated and the lifecycle callbacks
        // read it.
        binding = BcuiFragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Acts only when permission was granted, because only then was decodeContinuous connected
        // in onViewCreated. The torch is switched off and the flash toggle is unchecked, so the
        // light neither stays on nor shows as on after a resume.
        if (viewModel.permissionsGranted) {
            binding.flashButtonGroup.clearChecked()
            binding.preview.barcodeView.setTorch(false)
            binding.preview.barcodeView.pause()
            binding.preview.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.permissionsGranted) {
            binding.preview.barcodeView.resume()
            binding.preview.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the permission check below, because setting the service is what computes
        // permissionsGranted. Without it the flag stays false and the camera is never connected.
        viewModel.permissionService = permissionService
        // Passed on so that scanCallback can report decoded text to whoever created this fragment.
        viewModel.codeScannedCallback = codeScannedCallback

        binding.title.text = providerRepository.getString(TranslationTextSelector.titleSelector)

        // The checked state of the flash toggle drives the torch directly.
        binding.flashButtonGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            binding.preview.barcodeView.setTorch(isChecked)
        }

        // Hidden unless the SDK configuration enables BlueBuy.
        binding.bluetoothButton.isVisible = viewModel.showBlueBuy
        binding.bluetoothButton.setOnClickListener {
            // Launched in a coroutine because emit suspends. The view model's init collects this
            // flow.
            viewModel.viewModelScope.launch { viewModel.bluetoothPressed.emit(Unit) }
        }

        binding.cancelButton.text = providerRepository.getString(TranslationTextSelector.cancelSelector)
        binding.cancelButton.setOnClickListener {
            viewModel.viewModelScope.launch { viewModel.cancelPressed.emit(Unit) }
        }

        binding.preview.run {
            initializeFromIntent(Intent().apply {
                this.putExtra("PROMPT_MESSAGE", "")
                // 2: mixed scan of normal and inverted codes
                this.putExtra("SCAN_TYPE", 2)
            })
            // Hides the viewfinder overlay, so only the camera preview stays visible.
            viewFinder.visibility = View.INVISIBLE

            if (viewModel.permissionsGranted) {
                // Connect the camera and react to scans
                decodeContinuous(viewModel.scanCallback)
            }
        }

        // Handles an external pause request the same way as onPause. It is collected in the view
        // lifecycle scope, so collection stops when the view is destroyed and never touches a dead
        // binding. Requests emitted while no collector is active are lost, because the flow keeps
        // no replay.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onPause.asSharedFlow().collect {
                if (viewModel.permissionsGranted) {
                    binding.flashButtonGroup.clearChecked()
                    binding.preview.barcodeView.setTorch(false)
                    binding.preview.barcodeView.pause()
                    binding.preview.visibility = View.INVISIBLE
                }
            }
        }

        // Handles an external resume request the same way as onResume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onResume.asSharedFlow().collect {
                if (viewModel.permissionsGranted) {
                    binding.preview.run {
                        barcodeView.resume()
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
