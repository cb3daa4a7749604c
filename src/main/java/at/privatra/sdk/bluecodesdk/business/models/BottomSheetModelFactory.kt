/*
 * Holds the title, color and three lifecycle callbacks that every bottom sheet shares, and stamps
 * them into one concrete BottomSheetModel per content type. Each create method returns a new
 * model. Bluebuy and custom need nothing beyond the shared values; the others also take a
 * code-scanned callback, a URL or a nullable will-dismiss callback.
 */
package at.privatra.sdk.bluecodesdk.business.models

import androidx.annotation.ColorInt

internal class BottomSheetModelFactory(
    val title: String?,
    private val onBottomSheetOpened: () -> Unit,
    private val onBottomSheetPopped: () -> Unit,
    private val onBottomSheetDismissed: () -> Unit,
    @ColorInt val backgroundColor: Int?
) {

    fun createBluebuyModel() =
        BottomSheetBluebuyModel(title, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor)

    fun createCameraModel(codeScannedCallback: (String) -> Unit) =
        BottomSheetCameraModel(title, codeScannedCallback, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor)

    fun createCustomModel() =
        BottomSheetCustomModel(title, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor)

    fun createCustomUrlModel(customUrl: String) =
        BottomSheetCustomUrlModel(title, customUrl, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetDismissed, backgroundColor)

    /**
     * The will-dismiss callback goes between popped and dismissed, matching the onboarding
     * constructor's positional order.
     */
    fun createOnboardingModel(url: String, onBottomSheetWillDismiss: (() -> Unit)?) =
        BottomSheetOnboardingModel(title, url, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetWillDismiss, onBottomSheetDismissed, backgroundColor)

    fun createSettingsModel(onBottomSheetWillDismiss: (() -> Unit)?) =
        BottomSheetSettingsModel(title, onBottomSheetOpened, onBottomSheetPopped, onBottomSheetWillDismiss, onBottomSheetDismissed, backgroundColor)

}
