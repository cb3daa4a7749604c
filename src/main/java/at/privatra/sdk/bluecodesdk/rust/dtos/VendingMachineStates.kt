/*
 * Names the states a vending machine can report, each read by Gson from the camelCase string in
 * its SerializedName, and VendingMachineDto carries one as its state.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class VendingMachineStates {
    @SerializedName("notConnected")
    NOT_CONNECTED,
    @SerializedName("connected")
    CONNECTED,
    @SerializedName("sessionStarted")
    SESSION_STARTED,
    @SerializedName("appProductSelection")
    APP_PRODUCT_SELECTION,
    @SerializedName("productSelected")
    PRODUCT_SELECTED,
    @SerializedName("appProductSelected")
    APP_PRODUCT_SELECTED,
    @SerializedName("paymentDone")
    PAYMENT_DONE,
    @SerializedName("vendingComplete")
    VENDING_COMPLETE,
    @SerializedName("notConnectedDueToError")
    NOT_CONNECTED_DUE_TO_ERROR,
    /**
     * Gson does not map an unlisted string to this value by itself.
     */
    @SerializedName("unknownState")
    UNKNOWN_STATE
}
