/*
 * Reports the result of a permission request back to the JS side. When invoked, it builds a DTO
 * from the permission type of the originating RequestPermission event and whether the result is
 * GRANTED, and sends that DTO over the bridge. It then pushes the current host config from the
 * handler's wrapper.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class PermissionResultLambda(
    private val event: BridgeEvent,
    private val bridge: NativeJsBridge,
    private val handler : PermissionHandler
) : Function1<PermissionRequest.PermissionResult, Unit> {
    override fun invoke(permissionResult: PermissionRequest.PermissionResult) {
        // The cast throws ClassCastException for any other BridgeEvent, so this must only be built
        // for RequestPermission events.
        val permissionResultDto = PermissionResultDto(
            (event as BridgeEvent.RequestPermission).payload.permissionType,
            permissionResult === PermissionRequest.PermissionResult.GRANTED
        )
        NativeJsBridge.setRequestedPermissionResult(
            bridge.bridge,
            permissionResultDto.toJson()
        )
        // Sent after the permission result, so JS gets the result first and the refreshed host
        // config second.
        NativeJsBridge.setSdkHostConfig(
            bridge.bridge,
            handler.bcWrapper.sdkHostConfig.toJson()
        )
    }
}
