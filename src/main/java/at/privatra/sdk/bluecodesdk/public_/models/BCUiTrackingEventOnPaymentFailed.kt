package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After a payment failed on a WaitForReleaseScreen.
 *
 * @property [contractId] ID which identifies a payment, pairing, etc.
 *
 */
class BCUiTrackingEventOnPaymentFailed(val contractId: String) : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
