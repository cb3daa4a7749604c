/*
 * Holds a barcode read by Gson and the time it stays valid; either may be null.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName
import java.util.Date

data class BCTokenDtoBarcodeResponse(
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("valid_until") val validUntil: Date?
)
