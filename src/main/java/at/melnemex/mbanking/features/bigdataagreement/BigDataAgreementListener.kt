/*
 * Routes callbacks from RxJava, the Activity Result API and a Google Play services task that
 * yields a Location to many screens and view models. The numeric type picks both the branch and
 * the class that target is cast to. Each instance serves one entry point (accept,
 * onActivityResult, onSuccess or run), and its type must match the target it was given, or the
 * cast throws ClassCastException. Consumer values go on to typed callbacks such as
 * BigDataAgreementCallback, while activity results and locations are handled here by updating or
 * replacing fragments.
 */
package at.melnemex.mbanking.features.bigdataagreement

import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.aem.aemitemwebview.WebViewUrlAction
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingFragment
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingStateCallback
import at.melnemex.mbanking.features.devicepairingagreement.DevicePairingViewModel
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.OrderInfoResultHandler
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoViewModel
import at.melnemex.mbanking.viewmodel.LoadStateCallback
import at.melnemex.mbanking.features.transactionlimit.webview.TransactionLimitWebViewModel
import at.melnemex.mbanking.fragments.AccountListCallback
import at.melnemex.mbanking.fragments.AtmFinderFragment
import at.melnemex.mbanking.fragments.BlockCreditCardFragment
import at.melnemex.mbanking.fragments.BlockCreditCardSigningCompletionFragment
import at.melnemex.mbanking.fragments.FinderBranchFragment
import at.melnemex.mbanking.fragments.FinderListFragment
import at.melnemex.mbanking.fragments.PinReorderFormFragment
import at.melnemex.mbanking.fragments.PinReorderSigningCompletionFragment
import at.melnemex.mbanking.fragments.SecureLoginFragment
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.eservice.block.BlockCreditCardEdit
import at.melnemex.mbanking.models.eservice.pin.PinReorderEdit
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.update
import org.parceler.Parcels

/**
 * Shared listener, the behaviour is selected by [type] and [target] is cast accordingly.
 */
class BigDataAgreementListener(val target: Any, val type: Int) : Consumer<Any>, ActivityResultCallback<ActivityResult>, Action,
	OnSuccessListener<Location?> {

	/**
	 * Types 0 to 4 go to BigDataAgreementCallback: type 1 stores a String as transactionId, and
	 * type 3 applies a loaded agreement. A type not listed here, such as 5 or 7, drops the value
	 * silently.
	 */
	override fun accept(o: Any) {
		when (type) {
			0, 1, 2, 3, 4 -> (target as BigDataAgreementCallback).invoke(o)
			6, 8, 9 -> (target as DevicePairingStateCallback).invoke(o)
			10, 12, 13 -> (target as OrderInfoResultHandler).invoke(o)
			14, 17 -> (target as LoadStateCallback).invoke(o)
			16 -> (target as WebViewUrlAction).invoke(o)
			19, 20 -> (target as AccountListCallback).invoke(o)
			else -> {
				// failures are not handled further
			}
		}
	}

	/**
	 * Each branch reads a Parceler-wrapped extra from the returned Intent. Any type other than 5,
	 * 21 and 27 is handled as a device picker result for SecureLoginFragment.
	 */
	override fun onActivityResult(result: ActivityResult) {
		when (type) {
			5 -> {
				if (result.resultCode == 1) {
					val selectedDevice = Parcels.unwrap<AuthorizationDevice>(result.data!!.getParcelableExtra<Parcelable>("EXTRA_DEVICE"))
					(target as DevicePairingFragment).showDevice(selectedDevice!!)
				}
			}
			21 -> {
				val data = result.data
				if (data != null && data.hasExtra("SIGNABLE")) {
					val unwrapped: Any = Parcels.unwrap(result.data?.getParcelableExtra<Parcelable>("SIGNABLE"))
					val editObj: AEServiceEdit = unwrapped as BlockCreditCardEdit
					// Result code 2 marks the edit as not canceled and 1 marks it canceled. Any
					// other code keeps the isCanceled value the unwrapped object already had.
					if (result.resultCode == 2) {
						editObj.isCanceled = false
					} else if (result.resultCode == 1) {
						editObj.isCanceled = true
					}
					// Replaces the R.id.content container with the completion screen and passes
					// the edit, wrapped again, under the key BlockCreditCardEdit.
					val transaction = (target as BlockCreditCardFragment).requireActivity().supportFragmentManager.beginTransaction()
					val content = R.id.content
					val fragment: Fragment = BlockCreditCardSigningCompletionFragment()
					val bundle = Bundle()
					bundle.putParcelable("BlockCreditCardEdit", Parcels.wrap(editObj))
					fragment.arguments = bundle
					transaction.replace(content, fragment).commit()
				}
			}
			27 -> {
				val data = result.data
				if (data != null && data.hasExtra("SIGNABLE")) {
					val unwrapped: Any = Parcels.unwrap(result.data?.getParcelableExtra<Parcelable>("SIGNABLE"))
					val editObj: AEServiceEdit = unwrapped as PinReorderEdit
					// This uses the same result code mapping and fragment swap as type 21, but for
					// a PIN reorder edit sent under the key PinReorderEdit.
					if (result.resultCode == 2) {
						editObj.isCanceled = false
					} else if (result.resultCode == 1) {
						editObj.isCanceled = true
					}
					val transaction = (target as PinReorderFormFragment).requireActivity().supportFragmentManager.beginTransaction()
					val content = R.id.content
					val fragment: Fragment = PinReorderSigningCompletionFragment()
					val bundle = Bundle()
					bundle.putParcelable("PinReorderEdit", Parcels.wrap(editObj))
					fragment.arguments = bundle
					transaction.replace(content, fragment).commit()
				}
			}
			else -> {
				// showDevice is called only for result code 1 with a non-null Intent that carries
				// a device; in every other case nothing happens.
				if (result.resultCode == 1) {
					var selectedDevice: AuthorizationDevice? = null
					if (result.data != null) {
						selectedDevice = Parcels.unwrap(result.data!!.getParcelableExtra<Parcelable>("EXTRA_DEVICE"))
					}
					if (selectedDevice != null) {
						(target as SecureLoginFragment).showDevice(selectedDevice)
					}
				}
			}
		}
	}

	override fun onSuccess(location: Location?) {
		when (type) {
			23 -> {
				if (location != null) {
					(target as AtmFinderFragment).updateDistance(location)
				}
			}
			24 -> {
				if (location != null) {
					(target as FinderBranchFragment).updateDistance(location)
				}
			}
			else -> {
				// The cast runs before the null check, so a wrong target throws even when no
				// location arrived.
				val fragment = target as FinderListFragment
				if (location != null) {
					val adapter = fragment.adapter
					adapter.userLocation = location
					// userLocation is set before sortByDistance, and notifyDataSetChanged then
					// redraws every row because positions may have moved.
					adapter.sortByDistance()
					fragment.adapter.notifyDataSetChanged()
				}
			}
		}
	}

	override fun run() {
		when (type) {
			// Type 7 lowers the pairing progress counter; type 11 and every other type clear the
			// loading flag in their state.
			7 -> (target as DevicePairingViewModel).decrementProgress()
			// MutableStateFlow.update retries the copy until its compare-and-set succeeds, so a
			// concurrent state change is not lost.
			11 -> (target as SecuritiesOrderInfoViewModel).uiState.update { it.copy(loading = false) }
			else -> (target as TransactionLimitWebViewModel).mutableState.update { it.copy(loading = false) }
		}
	}
}
