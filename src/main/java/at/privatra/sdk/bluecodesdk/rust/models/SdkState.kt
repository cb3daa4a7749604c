/*
 * Marks the SDK as new or registered; each Gson name equals the constant's value string.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

enum class SdkState(val value: String) {
    @SerializedName("newSdk")
    NEW("newSdk"),
    @SerializedName("registeredSdk")
    REGISTERED("registeredSdk"),
    @SerializedName("unknownState")
    UNKNOWN("unknownState")
}
