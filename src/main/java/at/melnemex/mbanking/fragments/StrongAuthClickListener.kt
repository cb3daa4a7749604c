/*
 * Handles clicks on the secure login screen, chosen by kind. Kind 0 starts strong authentication
 * with the fragment's selected type and shows the progress bar. Any other kind opens device
 * selection, passing the view model's devices wrapped with Parceler through the fragment's
 * loginLauncher.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.view.View
import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel
import at.melnemex.mbanking.viewmodel.StrongAuthViewModel
import org.parceler.Parcels

class StrongAuthClickListener(val fragment: SecureLoginFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val strongAuthType = fragment.getAuthType()
                if (strongAuthType != null) {
                    val viewModel = fragment.getViewModel() as StrongAuthViewModel
                    viewModel.authenticate(strongAuthType)
                }
                // The progress bar is shown even when no auth type is selected and no
                // authentication starts.
                fragment.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {
                val intent = Intent(fragment.context, AuthorizationDeviceSelectionActivity::class.java)
                // Devices are stored under the extra key "extra".
                intent.putExtra("extra", Parcels.wrap((fragment.getViewModel() as BaseTransactionViewModel).devices))
                fragment.loginLauncher.launch(intent)
            }
        }
    }
}
