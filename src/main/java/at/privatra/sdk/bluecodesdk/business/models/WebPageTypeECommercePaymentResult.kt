package at.privatra.sdk.bluecodesdk.business.models

/**
 * Page type pairing web payment data with a success, error or cancel outcome.
 */
class WebPageTypeECommercePaymentResult(
    val paymentData: WebPaymentData,
    val paymentResultType: WebPaymentResultType
): WebPageType()
