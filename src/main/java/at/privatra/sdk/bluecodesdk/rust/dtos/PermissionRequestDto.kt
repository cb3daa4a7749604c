/*
 * Wraps the single permission type being requested, read and written by Gson under the key
 * "permissionType".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class PermissionRequestDto(
    @SerializedName("permissionType")
    val permissionType: PermissionTypeDto
)
