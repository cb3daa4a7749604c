/*
 * A bottom sheet model of content type CAMERA that hides the navigation bar and shows a scan
 * screen. The scanned code reaches codeScannedCallback as a string.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanFragment
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

/**
 * The model used for displaying the scan view.
 */
class BottomSheetCameraModel(
    override val title: String?,
    val codeScannedCallback: (String) -> Unit,
    override val onBottomSheetOpened: () -> Unit,
    override val onBottomSheetPopped: () -> Unit,
    override val onBottomSheetDismissed: () -> Unit,
    @param:ColorInt override val backgroundColor: Int?
) : BottomSheetModel(
    title,
    BottomSheetContentType.CAMERA,
    onBottomSheetOpened = onBottomSheetOpened,
    onBottomSheetPopped = onBottomSheetPopped,
    onBottomSheetDismissed = onBottomSheetDismissed,
    backgroundColor = backgroundColor,
    isNavigationBarVisible = false
) {
    /**
     * Each call returns a new scan fragment wired to the same scan callback.
     */
    override fun createFragment(): Fragment {
        return BCUiScanFragment.createInstance(codeScannedCallback = codeScannedCallback)
    }
}
