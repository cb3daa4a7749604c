/*
 * Carries VAS payment data: outcome strings and a result strategy that defaults to FROM_MINI.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas.dto

data class VasPaymentDataDto(
    val token: String?,
    var success: String?,
    var error: String?,
    var cancel: String?,
    val internalKeepMiniAppOpen: Int?,
    var resultStrategy: Strategy = Strategy.FROM_MINI,
) {

    /**
     * Only 1 gives true; null, 0 or any other number gives false.
     */
    val keepMiniAppOpen: Boolean
        get() = internalKeepMiniAppOpen == 1

    enum class Strategy {
        FROM_MAIN_VAS,
        FROM_MINI,
    }
}
