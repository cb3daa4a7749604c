/*
 * Optional payment view styling; both fields default to null.
 */
package at.privatra.sdk.bluecodesdk.public_.models

data class BCUiPaymentViewTheme(
    val viewBackgroundColor: String? = null,
    val viewBackgroundImageUrl: String? = null
)
