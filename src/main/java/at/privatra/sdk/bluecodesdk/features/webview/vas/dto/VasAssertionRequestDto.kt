package at.privatra.sdk.bluecodesdk.features.webview.vas.dto

/**
 * Request data for a VAS assertion.
 *
 * @property claimToken token of the claim to assert
 * @property nonce nonce sent with the request
 */
data class VasAssertionRequestDto(
    val claimToken: String,
    var nonce: String,
)
