/*
 * Reports which bottom sheet content closed and, optionally, why; a missing reason leaves the
 * field null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import at.privatra.sdk.bluecodesdk.rust.models.BottomSheetContentType

import com.google.gson.annotations.SerializedName

data class CloseBottomSheetDto(
    @SerializedName("contentType") val contentType: BottomSheetContentType,
    @SerializedName("reason") val reason: BottomSheetCloseReason?
)
