package at.melnemex.mbanking.activities.signing

import android.content.Intent
import android.widget.Toast
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.common.Result2
import io.github.muddz.styleabletoast.StyleableToast
import org.parceler.Parcels

/**
 * The observers BaseSigningFragment puts on its SigningViewModel's events. Kind 0 (devicePicker)
 * opens the device selection, whose answer comes back to the fragment's onActivityResult with
 * request code 1; kind 1 (loadingEvents, posted by dismiss) closes the signing screen; any other
 * kind (errorEvents: a failed Result2 from the signing callbacks) shows the error's message and closes the screen.
 */
class BaseSigningEventHandler(private val fragment: BaseSigningFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.context, AuthorizationDeviceSelectionActivity::class.java)
                intent.putExtra("extra", Parcels.wrap((fragment.getViewModel() as BaseTransactionViewModel).devices))
                fragment.startActivityForResult(intent, 1)
            }
            1 -> fragment.activity?.finish()
            else -> {
                StyleableToast.makeText(
                    fragment.requireContext(),
                    ErrorUtils.getErrorMessage(fragment.requireContext(), (value as? Result2<*>)?.error ?: value as? Throwable),
                    Toast.LENGTH_LONG,
                    R.style.stylabletoast_error
                ).show()
                fragment.activity?.finish()
            }
        }
    }
}
