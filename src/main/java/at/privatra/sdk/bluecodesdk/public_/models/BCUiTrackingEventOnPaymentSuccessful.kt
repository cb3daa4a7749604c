package at.privatra.sdk.bluecodesdk.public_.models

/**
 * A payment was successful based on the payment flow.
 *
 * @property [contractId] ID which identifies a payment, pairing, etc.
 *
 */
class BCUiTrackingEventOnPaymentSuccessful(val contractId: String) : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
