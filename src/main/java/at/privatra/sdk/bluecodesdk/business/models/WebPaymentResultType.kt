package at.privatra.sdk.bluecodesdk.business.models

/**
 * Outcome of a web payment: success, error or cancel.
 */
enum class WebPaymentResultType {
    SUCCESS,
    ERROR,
    CANCEL
}
