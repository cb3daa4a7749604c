package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After a merchant token state has been updated.
 *
 * @property [contractId] ID which identifies a payment, pairing, etc.
 *
 */
class BCUiTrackingEventOnMerchantTokenStateUpdated(val contractId: String) : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
