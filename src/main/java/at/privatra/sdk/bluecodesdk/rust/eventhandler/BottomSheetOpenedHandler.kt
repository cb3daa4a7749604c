/*
 * Function object that tells the bridge a bottom sheet of a fixed content type has opened, sending
 * that content type as JSON.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.OpenBottomSheetDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

internal class BottomSheetOpenedHandler(private val bridge: NativeJsBridge, private val contentType: BottomSheetContentType) : () -> Unit {
    override fun invoke() {
        // Calls the static bridge function with this instance's wrapped native handle.
        NativeJsBridge.bottomsheetOpened(bridge.bridge, OpenBottomSheetDto(contentType).toJson())
    }
}
