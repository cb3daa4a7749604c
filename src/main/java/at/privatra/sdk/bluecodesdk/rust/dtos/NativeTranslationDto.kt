/*
 * Holds the localized text strings that Gson reads from JSON by the key in each @SerializedName,
 * covering currency, Bluetooth errors, buttons, permission prompts, scan view, biometrics and the
 * payment notification channel; validate checks that the two notification channel strings are
 * usable.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null rather than
 * failing deserialization.
 */
data class NativeTranslationDto(
    @SerializedName("currencyDefault")
    val currencyDefault: String?,
    @SerializedName("bluetoothErrorConnectionFailed")
    val bluetoothErrorConnectionFailed: String?,
    @SerializedName("bluetoothErrorPaymentDoneFailure")
    val bluetoothErrorPaymentDoneFailure: String?,
    @SerializedName("bluetoothErrorVendFailure")
    val bluetoothErrorVendFailure: String?,
    @SerializedName("bluetoothOnlineErrorCode0")
    val bluetoothOnlineErrorCode0: String?,
    @SerializedName("bluetoothOnlineErrorCode1")
    val bluetoothOnlineErrorCode1: String?,
    @SerializedName("bluetoothOnlineErrorCode3")
    val bluetoothOnlineErrorCode3: String?,
    @SerializedName("bluetoothOnlineErrorCode4")
    val bluetoothOnlineErrorCode4: String?,
    @SerializedName("commonButtonOk")
    val commonButtonOk: String?,
    @SerializedName("commonButtonCancel")
    val commonButtonCancel: String?,
    @SerializedName("commonButtonContinue")
    val commonButtonContinue: String?,
    @SerializedName("commonButtonSettings")
    val commonButtonSettings: String?,
    @SerializedName("permissionCameraTitle")
    val permissionCameraTitle: String?,
    @SerializedName("permissionCameraMessage")
    val permissionCameraMessage: String?,
    @SerializedName("permissionCameraDeniedTitle")
    val permissionCameraDeniedTitle: String?,
    @SerializedName("permissionCameraDeniedMessage")
    val permissionCameraDeniedMessage: String?,
    @SerializedName("scanviewTitle")
    val scanviewTitle: String?,
    @SerializedName("permissionBluetoothMessage")
    val permissionBluetoothMessage: String?,
    @SerializedName("permissionNotificationMessage")
    val permissionNotificationMessage: String?,
    @SerializedName("permissionLocationMessage")
    val permissionLocationMessage: String?,
    @SerializedName("biometricsPromptTitle")
    val biometricsPromptTitle: String?,
    @SerializedName("biometricsPromptMessage")
    val biometricsPromptMessage: String?,
    @SerializedName("notificationPaymentChannelName")
    val notificationPaymentChannelName: String?,
    @SerializedName("notificationPaymentChannelDescription")
    val notificationPaymentChannelDescription: String?
) {
    // Gson does not run this check while deserializing, so callers must invoke it; it throws
    // IllegalArgumentException via require and leaves all other fields free to be null.
    fun validate() {
        // isNullOrBlank rejects null, "" and whitespace-only values such as "   ", so a present
        // but empty key still fails.
        require(!notificationPaymentChannelName.isNullOrBlank()) {
            "NotificationPaymentChannelName is required. Value received from bridge is null or blank."
        }
        // Checked after the name, so when both are missing only the name's error is reported.
        require(!notificationPaymentChannelDescription.isNullOrBlank()) {
            "notificationPaymentChannelDescription is required. Value received from bridge is null or blank."
        }
    }
}
