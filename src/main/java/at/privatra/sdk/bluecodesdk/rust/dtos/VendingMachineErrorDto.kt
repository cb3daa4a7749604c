/*
 * Wraps a single error code read from a JSON object's errorCode key.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class VendingMachineErrorDto(
    @SerializedName("errorCode")
    val errorCode: VendingMachineErrorTypes,
) {
    companion object
}
