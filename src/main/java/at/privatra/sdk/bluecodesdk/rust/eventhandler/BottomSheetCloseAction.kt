/*
 * Builds a no-argument callback that tells the JavaScript side a bottom sheet is about to close.
 * It picks the notification from the content type given at construction. Only SETTINGS and
 * ONBOARDING send anything.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

class BottomSheetCloseAction(
    private val bridge: NativeJsBridge,
    private val contentType: BottomSheetContentType,
) : () -> Unit {
    override fun invoke() {
        when (contentType) {
            BottomSheetContentType.SETTINGS -> {
                NativeJsBridge.settingsWillClose(bridge.bridge)
            }

            BottomSheetContentType.ONBOARDING -> {
                NativeJsBridge.onboardingWillClose(bridge.bridge)
            }

            else -> {
                // Other content types need no notification.
            }
        }
    }
}
