/*
 * Reports a payment outcome, where a null error means no error code came back.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class VendingMachinePaymentResultDto(
    @SerializedName("error")
    val error: VendingMachineErrorTypes?,
) {
    companion object
}
