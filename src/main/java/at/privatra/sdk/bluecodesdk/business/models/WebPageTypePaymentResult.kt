/*
 * Data-free singleton page type for the payment result page.
 */
package at.privatra.sdk.bluecodesdk.business.models

object WebPageTypePaymentResult: WebPageType()
