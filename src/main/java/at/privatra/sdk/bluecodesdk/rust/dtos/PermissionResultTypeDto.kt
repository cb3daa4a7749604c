/*
 * Lists the outcomes a permission request can report, each written by Gson as its camel-case
 * string rather than the constant name. When Gson reads a string that matches none of these, it
 * yields null, not UNKNOWN_PERMISSION.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class PermissionResultTypeDto {

    @SerializedName("notRequested")
    NOT_REQUESTED,

    @SerializedName("notSupported")
    NOT_SUPPORTED,

    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("unknownPermission")
    UNKNOWN_PERMISSION
}
