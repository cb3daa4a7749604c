package at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.cache

import android.content.Intent
import android.net.Uri
import at.melnemex.mbanking.R
import at.melnemex.mbanking.fragments.ActionCallbacks
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.QrScannerFragment

/**
 * A Runnable the shrinker merged under this name, chosen by [kind]. Kind 2 is posted by
 * CameraPermissionConsumer when the camera permission was denied for good ("don't ask again"): a
 * dialog whose message names the app; OK opens the app's system settings page, cancel only closes
 * the dialog (as TransferNewFragment's twin dialog does).
 */
class CameraPermissionDeniedDialogTask(@JvmField val target: Any, @JvmField val kind: Int) : java.lang.Runnable {
    override fun run() {
        val fragment = target as QrScannerFragment
        val dialog = MessageDialogFragment.newInstanceFromStrings(
            fragment.getString(R.string.permission_alert_title),
            fragment.getString(
                R.string.permission_denied_alert_qrscanner_message,
                fragment.getString(R.string.app_name)
            ),
            fragment.getString(R.string.alert_button_ok),
            fragment.getString(R.string.app_button_cancel)
        )
        dialog.listener = object : ActionCallbacks {
            override fun onPrimaryAction() {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                fragment.startActivity(intent)
            }

            override fun onSecondaryAction() {
            }
        }
        dialog.show(fragment.childFragmentManager, "PERMISSION")
    }
}
