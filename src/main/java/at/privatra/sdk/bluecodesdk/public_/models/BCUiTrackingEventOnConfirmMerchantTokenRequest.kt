/*
 * Tracking event of type ALL carrying a contractId, so a new instance is created each time.
 */
package at.privatra.sdk.bluecodesdk.public_.models

class BCUiTrackingEventOnConfirmMerchantTokenRequest(val contractId: String): BCUiTrackingEvent(BCUiEventType.ALL)
