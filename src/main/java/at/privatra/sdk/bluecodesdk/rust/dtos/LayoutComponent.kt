/*
 * Maps the JSON names cards and unknownComponent onto layout component constants.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class LayoutComponent {
    @SerializedName("cards") CARDS,
    @SerializedName("unknownComponent") UNKNOWN_COMPONENT;
}
