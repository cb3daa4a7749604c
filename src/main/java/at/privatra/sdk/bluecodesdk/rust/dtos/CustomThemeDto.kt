/*
 * Groups optional settings-view and payment-view themes; either stays null when its key is absent.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomThemeDto(@SerializedName("settingsView") val settingsView: SettingsViewThemeDto?, @SerializedName("paymentView") val paymentView: PaymentViewThemeDto?)
