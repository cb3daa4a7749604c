/*
 * Tells the bridge that a bottom sheet of a fixed content type has closed, after turning off the
 * flags that let onboarding and the mini app resume.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.CloseBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

internal class BottomSheetClosedHandler(
    private val handler: BottomSheetHandler,
    private val bridge: NativeJsBridge,
    private val contentType: BottomSheetContentType
) : () -> Unit {
    override fun invoke() {
        // Both resume flags are cleared before the bridge call, so they are already false when the
        // close is reported.
        handler.settingsRepository.allowResumeOnboarding = false
        this.handler.settingsRepository.allowResumeMiniApp = false
        // The close DTO's second field is passed as null.
        NativeJsBridge.bottomsheetClosed(bridge.bridge, CloseBottomSheetDto(contentType, null).toJson())
    }
}
