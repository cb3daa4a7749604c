/*
 * Groups optional theme overrides for the settings and payment views; either may be null.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data class BCUiCustomTheme(
    val settingsView: BCUiSettingsViewTheme?,
    val paymentView: BCUiPaymentViewTheme?
)
