package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * value repeats the SerializedName text, so change both together.
 */
enum class MerchantTokenConfirmationActions(val value: String) {
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("cancel") CANCEL("cancel")
}
