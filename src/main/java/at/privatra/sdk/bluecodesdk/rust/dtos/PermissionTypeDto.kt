/*
 * Names the permission kinds exchanged as JSON, each written in lower camel case.
 * UNKNOWN_PERMISSION is written as "unknownPermissionType", unlike "unknownPermission" in the
 * result enum.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class PermissionTypeDto {

    @SerializedName("location")
    LOCATION,

    @SerializedName("notification")
    NOTIFICATION,

    @SerializedName("bluetooth")
    BLUETOOTH,

    @SerializedName("camera")
    CAMERA,

    @SerializedName("unknownPermissionType")
    UNKNOWN_PERMISSION
}
