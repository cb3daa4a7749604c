package at.melnemex.mbanking.activities.signing

import android.content.Intent
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import org.parceler.Parcels

/**
 * The observers BaseSigningFragment puts on its SigningViewModel's events. Kind 0 (devicePicker)
 * opens the device selection, whose answer comes back to the fragment's onActivityResult with
 * request code 1; kind 1 (authorizeEvents, posted by the authorize button's dismiss) signs the
 * order (setupListeners); any other kind (changeOrderEvents, the change-order button) goes back to
 * the order (setupViews).
 */
class BaseSigningEventHandler(private val fragment: BaseSigningFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val intent = Intent(fragment.context, AuthorizationDeviceSelectionActivity::class.java)
                intent.putExtra("extra", Parcels.wrap((fragment.getViewModel() as BaseTransactionViewModel).devices))
                fragment.startActivityForResult(intent, 1)
            }
            1 -> fragment.setupListeners()
            else -> fragment.setupViews()
        }
    }
}
