package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the wallet was generated for the user.
 */
object BCUiTrackingEventOnWalletGenerated : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
