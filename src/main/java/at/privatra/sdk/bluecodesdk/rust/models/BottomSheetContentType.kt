/*
 * Lists the kinds of content a bottom sheet can show; each constant keeps its wire string in
 * value, and @SerializedName makes Gson read and write that same string.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

enum class BottomSheetContentType(val value: String) {
    @SerializedName("settings")
    SETTINGS("settings"),

    @SerializedName("bluebuy")
    BLUEBUY("bluebuy"),

    @SerializedName("onboarding")
    ONBOARDING("onboarding"),

    @SerializedName("customUrl")
    CUSTOM_URL("customUrl"),

    @SerializedName("custom")
    CUSTOM("custom"),

    @SerializedName("camera")
    CAMERA("camera"),

    @SerializedName("unknownContentType")
    UNKNOWN("unknownContentType")
}
