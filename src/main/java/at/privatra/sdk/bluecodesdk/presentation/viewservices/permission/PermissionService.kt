/*
 * Declares per-area status checks that map permission state to a PermissionResultTypeDto, a
 * single-permission grant check with an optional context, and a suspending subscription that
 * handles PermissionRequests delivered through a ViewRequest.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.permission

import android.content.Context
import at.privatra.sdk.bluecodesdk.presentation.viewservices.ViewRequest
import at.privatra.sdk.bluecodesdk.rust.dtos.PermissionResultTypeDto

interface PermissionService {

    fun bluetoothPermissionStatus(context: Context): PermissionResultTypeDto

    fun cameraPermissionStatus(context: Context): PermissionResultTypeDto

    fun locationPermissionStatus(context: Context): PermissionResultTypeDto

    fun notificationPermissionStatus(context: Context): PermissionResultTypeDto

    fun isPermissionGranted(
        customContext: Context? = null,
        permission: String
    ): Boolean

    suspend fun subscribePermissionRequest(
        viewRequest: ViewRequest<PermissionRequest>
    )
}
