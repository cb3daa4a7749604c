package androidx.camera.camera2.interop

import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.NavigationActionHandler
import at.melnemex.mbanking.fragments.MessageDialogFragment
import at.melnemex.mbanking.fragments.QrScannerFragment

/**
 * A Runnable the shrinker merged, chosen by [kind]. Kind 18 is posted by CameraPermissionConsumer
 * when the camera permission was denied but may be asked for again: it explains why the QR scanner
 * needs the camera; yes asks again, no closes the scanner (NavigationActionHandler mode 10).
 */
class CameraPermissionRationaleTask(@JvmField val target: Any, @JvmField val kind: Int) : java.lang.Runnable {
    override fun run() {
        val fragment = target as QrScannerFragment
        val dialog = MessageDialogFragment.newInstanceFromResources(
            R.string.permission_alert_title,
            R.string.permission_request_alert_qrscanner_message,
            R.string.settings_yes,
            R.string.settings_no
        )
        dialog.listener = NavigationActionHandler(fragment, 10)
        dialog.show(fragment.childFragmentManager, "PERMISSION")
    }
}
