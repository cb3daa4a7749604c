package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After a QR code was scanned successfully.
 *
 * @property [contractId] ID which identifies a payment, pairing, etc.
 *
 */
class BCUiTrackingEventOnQrCodeScanned(val contractId: String) : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
