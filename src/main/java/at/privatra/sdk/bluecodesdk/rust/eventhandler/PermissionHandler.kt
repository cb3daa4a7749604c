/*
 * Turns a permission request from the bridge into one of three outcomes: a runtime permission
 * request for the UI, a direct result on the bridge, or a jump to this app's system settings page.
 * Each permission type has a flag in the user repository. The first request sets the flag and asks
 * for the permission, while any later request opens settings and asks for nothing. Permissions to
 * ask for are emitted as a UI action. That action carries a PermissionResultLambda bound to this
 * event, the main bridge and this handler, so the user's answer can be reported later. handle
 * returns true for every RequestPermission event and false otherwise.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.user.UserRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionRequest
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionTypeDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class PermissionHandler(
    val bcWrapper: BCWrapper,
    val uiStateRepository: UiStateRepository,
    val userRepository: UserRepository,
    private val context: Context
) :
    EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event is BridgeEvent.RequestPermission) {
            // The when yields the permissions the UI should request, or null when nothing is to be
            // requested.
            val permissions = when (event.payload.permissionType) {
                PermissionTypeDto.BLUETOOTH -> {
                    // The flag is set before the request is emitted. Even if the user dismisses
                    // the dialog, the next Bluetooth request therefore goes to settings.
                    if (!userRepository.requestedBluetoothPermission) {
                        userRepository.requestedBluetoothPermission = true
                        // The Bluetooth permission list comes from the wrapper, not from a fixed
                        // array as for the other types.
                        bcWrapper.bluetoothPermissions
                    } else {
                        openAppSettings()
                        null
                    }
                }
                PermissionTypeDto.CAMERA -> {
                    if(!userRepository.requestedCameraPermission) {
                        userRepository.requestedCameraPermission = true
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        openAppSettings()
                        null
                    }
                }
                PermissionTypeDto.LOCATION -> {
                    if(!userRepository.requestedLocationPermission) {
                        userRepository.requestedLocationPermission = true
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                    } else {
                        openAppSettings()
                        null
                    }
                }
                PermissionTypeDto.NOTIFICATION -> {
                    if(!userRepository.requestedNotificationPermission) {
                        userRepository.requestedNotificationPermission = true

                        // Below Android 13 (TIRAMISU) there is no runtime notification permission.
                        // A granted result is therefore sent straight to the main bridge, followed
                        // by a fresh host config, and null skips the UI request.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            NativeJsBridge.setRequestedPermissionResult(
                                mainContext.bridge,
                                PermissionResultDto(
                                    permissionType = event.payload.permissionType,
                                    true
                                ).toJson()
                            )
                            NativeJsBridge.setSdkHostConfig(
                                mainContext.bridge,
                                bcWrapper.sdkHostConfig.toJson()
                            )
                            null
                        } else {
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    } else {
                        openAppSettings()
                        null
                    }
                }
                // An unknown type neither asks for anything nor opens settings, yet the event
                // still counts as handled.
                PermissionTypeDto.UNKNOWN_PERMISSION -> null
            }
            // The UI action is emitted only when the when produced an array.
            permissions?.let {
                uiStateRepository.uiAction.emit(
                    UiAction.OnPermissionRequest(
                        PermissionRequest(
                            it,
                            result = PermissionResultLambda(
                                event,
                                mainContext,
                                this
                            )
                        )
                    )
                )
            }
            return true
        }
        return false
    }

    /**
     * Opens this app's details page in the system settings. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work when the context is not an Activity.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The package: URI with this app's package name picks which app's page opens.
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
    }
}
