/*
 * Lists the error kinds Gson reads from the camelCase strings in each SerializedName, and both the
 * error DTO and the payment result DTO use it.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class VendingMachineErrorTypes {
    @SerializedName("bluetoothDisabled")
    BLUETOOTH_DISABLED,
    @SerializedName("bluetoothConnectionFailed")
    BLUETOOTH_CONNECTION_FAILED,
    @SerializedName("paymentFailed")
    PAYMENT_FAILED,
    @SerializedName("paymentError")
    PAYMENT_ERROR,
    @SerializedName("error")
    ERROR,
    @SerializedName("internetSessionExpired")
    INTERNET_SESSION_EXPIRED,
    @SerializedName("internetConnectionError")
    INTERNET_CONNECTION_ERROR,
    /**
     * Gson's own enum handling does not turn a string matching none of these names into
     * UNKNOWN_ERROR.
     */
    @SerializedName("unknownError")
    UNKNOWN_ERROR
}
