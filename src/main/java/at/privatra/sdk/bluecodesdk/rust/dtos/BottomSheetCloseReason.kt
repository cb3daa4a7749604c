/*
 * Reasons a bottom sheet closed, which Gson reads and writes under the camel-case names in
 * @SerializedName.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class BottomSheetCloseReason constructor() {
    @SerializedName("changePinFlow") CHANGE_PIN_FLOW,
    @SerializedName("changeBiometricsFlow") CHANGE_BIOMETRICS_FLOW,
    @SerializedName("unknownReason") UNKNOWN_REASON,
}
