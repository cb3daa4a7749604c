/*
 * Optional settings view styling; the background colour defaults to null.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data class BCUiSettingsViewTheme(
    val viewBackgroundColor: String? = null
)
