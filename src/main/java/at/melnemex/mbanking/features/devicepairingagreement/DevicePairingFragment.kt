/*
 * Runs the device pairing agreement screen: it gets a DevicePairingViewModel scoped to itself,
 * inflates a data-bound layout and connects the view model's LiveData streams to
 * PairingResultCallback instances, one index per stream. The agreement type reaches the screen
 * only through the arguments bundle, which newInstance fills and onViewCreated reads. Listening is
 * stopped in onPause and started again in onResume, but only once a device list exists. binding is
 * assigned in onCreateView, so showDevice and the callbacks may only run after the view exists.
 * Device choice flows through showDevice, which updates the view model and puts the device name on
 * cancelButton.
 */
package at.melnemex.mbanking.features.devicepairingagreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.DevicePairingAgreementBinding
import at.melnemex.mbanking.features.agreement.userupdate.BackPressCallback
import at.melnemex.mbanking.features.bigdataagreement.BigDataAgreementListener
import at.melnemex.mbanking.models.AgreementType
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.activities.signing.FunctionObserverAdapter
import at.melnemex.mbanking.activities.signing.ViewModelStoreLambda
import com.google.mlkit.vision.common.internal.createLazy
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@StabilityInferred(parameters = 0)
class DevicePairingFragment : DevicePairingAgreementFragment() {

    private val viewModelLazy: Lazy<DevicePairingViewModel>

    /**
     * The owner producer returns the fragment itself, so the view model lives in this fragment's
     * store and survives configuration changes with it; LazyThreadSafetyMode.NONE means the owner
     * lazy does no locking.
     */
    init {
        val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner = { this }
        val ownerLazy = createLazy(
            LazyThreadSafetyMode.NONE,
            { ownerProducer() }
        )
        // Extras and factory both come from the same owner lazy, so the store, the extras and the
        // factory always describe one owner.
        viewModelLazy = createViewModelLazy(
            DevicePairingViewModel::class,
            ViewModelStoreLambda(ownerLazy, 8),
            OwnerCreationExtrasLambda(ownerLazy),
            OwnerFactoryLambda(this, ownerLazy)
        )
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created; launching it later starts the device selection screen.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), BigDataAgreementListener(this, 5)
    )
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DevicePairingAgreementBinding
    private val backPressCallback: BackPressCallback = BackPressCallback(this)

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(
            DevicePairingFragment::class.java
        )

        /** The fragment for [type]; onCreate reads the type's code back from the arguments. */
        fun newInstance(type: AgreementType?): DevicePairingFragment = DevicePairingFragment().apply {
            // A null type stores a null code, which onViewCreated then passes to
            // AgreementType.findByCode.
            arguments = android.os.Bundle().apply { putString("EXTRA_AGREEMENTTYPE", type?.code) }
        }
    }

    /**
     * Returns the interface type, so callers cast to the concrete view model classes; the first
     * call creates the view model.
     */
    fun getViewModel(): DevicePairingAgreementState {
        return viewModelLazy.value
    }

    /**
     * The selection goes to the view model first, where it recomputes acceptedField, and then the
     * name is shown on the button.
     */
    fun showDevice(device: AuthorizationDevice)  {
        (getViewModel() as DevicePairingViewModel).selectDevice(device)
        binding.cancelButton.setText(device.name)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate<DevicePairingAgreementBinding>(
            inflater, R.layout.fragment_device_pairing_agreement, container, false)
        // binding variable for the view model
        this.binding.setVariable(16, getViewModel())
        (getViewModel() as BaseTransactionViewModel).cancel()
        return this.binding.getRoot()
    }


    override fun onPause() {
        super.onPause()
        (getViewModel() as BaseTransactionViewModel).stopListening()
    }

    override fun onResume() {
        super.onResume()
        // Listening starts only when a device list is present; before the devicesResult callback
        // supplies one, resuming does not start it.
        if ((getViewModel() as BaseTransactionViewModel).devices != null) {
            (getViewModel() as BaseTransactionViewModel).startListening()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle owner, so the back callback is removed when the view is
        // destroyed and added again with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), backPressCallback)

        (getViewModel() as BaseAgreementViewModel).resultSignal.observe(
            getViewLifecycleOwner(),
            FunctionObserverAdapter(PairingResultCallback(this, 0), 8)
        )

        (getViewModel() as BaseAgreementViewModel).setAgreementType(AgreementType.findByCode(requireArguments().getString("EXTRA_AGREEMENTTYPE")))

        (getViewModel() as BaseTransactionViewModel).events.observe(viewLifecycleOwner, FunctionObserverAdapter(PairingResultCallback(this, 1), 8))

        (getViewModel() as BaseTransactionViewModel).activationResult.observe(getViewLifecycleOwner(), FunctionObserverAdapter(PairingResultCallback(this, 2), 8))

        (getViewModel() as BaseTransactionViewModel).devicesResult.observe(
            viewLifecycleOwner, FunctionObserverAdapter(PairingResultCallback(this, 3), 8)
        )
    }

}
