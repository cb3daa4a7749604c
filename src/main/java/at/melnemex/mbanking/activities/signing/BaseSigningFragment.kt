/*
 * Hosts a signing screen whose content view and view model come from subclasses, and every method
 * casts the view model to SigningViewModel. On view creation it swaps the subclass view into the
 * layout and wires handler modes 0, 1 and 2 to the device picker, loading and error events, then
 * calls cancel. Listening runs from onResume to onPause. A device chosen elsewhere comes back
 * through onActivityResult and is stored in the view model.
 */
package at.melnemex.mbanking.activities.signing

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.viewmodel.signing.SigningView
import at.melnemex.mbanking.viewmodel.signing.SigningViewModel

abstract class BaseSigningFragment : Fragment() {
  abstract fun getContentView(): View
  abstract fun getViewModel(): SigningView
  abstract fun setupViews()
  abstract fun setupListeners()

  /**
   * Acts only on request code 1 with result code 1. Such a result must carry an intent, since data
   * is asserted non-null, and that intent must hold a Parceler-wrapped AuthorizationDevice under
   * EXTRA_DEVICE.
   */
  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == 1 && resultCode == 1) {
      val selectedDevice = data!!.getParcelableExtra<Parcelable>("EXTRA_DEVICE")
      val device = org.parceler.Parcels.unwrap<Any>(selectedDevice) as AuthorizationDevice
      val viewModel = getViewModel() as SigningViewModel
      viewModel.selectedDevice = device
      viewModel.deviceName.set(device.name)
      viewModel.changeOrderVisibility.set(View.GONE)
      viewModel.hasSelectedDevice.set(true)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The layout needs a ViewGroup with id content; clearing it first keeps exactly one subclass
    // view after each view recreation.
    view.findViewById<ViewGroup>(R.id.content).also {
      it.removeAllViews()
      it.addView(getContentView())
    }
    (getViewModel() as SigningViewModel).devicePicker.observe(viewLifecycleOwner, FunctionObserverAdapter(BaseSigningEventHandler(this, 0), 0))

    (getViewModel() as SigningViewModel).loadingEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(BaseSigningEventHandler(this, 1), 0))

    (getViewModel() as SigningViewModel).errorEvents.observe(viewLifecycleOwner, FunctionObserverAdapter(BaseSigningEventHandler(this, 2), 0))

    (getViewModel() as SigningViewModel).cancel()
  }

  // The signed order's result is announced on the bank's WebSocket, heard while the screen shows.
  override fun onResume() {
    super.onResume()
    (getViewModel() as SigningViewModel).startListening()
  }

  override fun onPause() {
    super.onPause()
    (getViewModel() as SigningViewModel).stopListening()
  }
}
