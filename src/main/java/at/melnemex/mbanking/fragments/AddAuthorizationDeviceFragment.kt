/*
 * Backs a screen for choosing an authorization device. onCreate gets a fragment-scoped view model
 * and attaches four lifecycle-bound observers. onCreateView inflates the layout and sets up the
 * buttons from the device count. onResume and onPause start and stop the view model's listening. A
 * device picked in another activity comes back through onActivityResult, and showDevice writes it
 * into the view model and the bound views.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelProvider
import at.melnemex.mbanking.R
import at.melnemex.mbanking.databinding.PaymentConfirmBinding
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceContract
import at.melnemex.mbanking.viewmodel.AuthorizationDeviceViewModel
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import org.parceler.Parcels
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class AddAuthorizationDeviceFragment : ComponentFragmentBase() {

    @JvmField var viewModel: AuthorizationDeviceContract? = null
    @JvmField var binding: PaymentConfirmBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().application
        // The view model is scoped to this fragment, and every later cast assumes it is also a
        // BaseTransactionViewModel, or a ClassCastException is thrown. Each of the four LiveData
        // gets its own observer, tagged 0 to 3, and each is removed when the fragment is
        // destroyed.
        viewModel = ViewModelProvider(this).get(AuthorizationDeviceViewModel::class.java)
        (viewModel as AuthorizationDeviceViewModel).result.observe(this, AddAuthorizationDeviceObserver(this, 0))
        (viewModel as BaseTransactionViewModel).devicesResult.observe(this, AddAuthorizationDeviceObserver(this, 1))
        (viewModel as BaseTransactionViewModel).activationResult.observe(this, AddAuthorizationDeviceObserver(this, 2))
        (viewModel as BaseTransactionViewModel).results.observe(this, AddAuthorizationDeviceObserver(this, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PaymentConfirmBinding>(inflater, R.layout.fragment_add_authorization_device, container, false)
        this.binding = binding
        // onCreate runs before onCreateView, so viewModel is already set here.
        binding.setVariable(BR.viewModel, this.viewModel)
        binding.cancelButton.setOnClickListener(AuthorizationDeviceClickListener(this, 0))
        val baseVm = viewModel as BaseTransactionViewModel
        // A null device list cancels the flow, and exactly one device disables the confirm button
        // and clears its listener. Any other count leaves the button as inflated.
        if (baseVm.devices == null) {
            (viewModel as BaseTransactionViewModel).cancel()
        } else if ((viewModel as BaseTransactionViewModel).devices!!.size == 1) {
            val okButton = binding.confirmButton
            okButton.isEnabled = false
            okButton.setOnClickListener(null)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (viewModel as BaseTransactionViewModel).stopListening()
    }

    /**
     * Listening runs only between resume and pause, matching the stop in onPause.
     */
    override fun onResume() {
        super.onResume()
        (viewModel as BaseTransactionViewModel).startListening()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with result code 1 is handled, and the extra holds a Parcels-wrapped
        // device.
        if (requestCode == 1 && resultCode == 1) {
            showDevice(Parcels.unwrap(data!!.getParcelableExtra<Parcelable>("EXTRA_DEVICE")))
        }
    }

    /**
     * The view must exist when this is called, since binding is dereferenced with !!.
     */
    fun showDevice(it: AuthorizationDevice) {
        (viewModel as BaseTransactionViewModel).selectedDevice = it
        binding!!.confirmButton.setText(it.name)
        binding!!.cancelButton.setEnabled(true)
        binding!!.statusView.setVisibility(View.GONE)
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(AddAuthorizationDeviceFragment::class.java)
    }
}
