/*
 * Lists card states, each read and written by Gson as its lowercase name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * BCCardState.toDto maps each SDK state to the entry of the same name.
 */
enum class CardState(val value: String) {
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("deleted") DELETED("deleted"),
    @SerializedName("onboarding") ONBOARDING("onboarding"),
    @SerializedName("preview") PREVIEW("preview"),
    @SerializedName("suspended") SUSPENDED("suspended")
}
