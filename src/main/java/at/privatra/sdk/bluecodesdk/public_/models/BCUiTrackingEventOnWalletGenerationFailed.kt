package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the wallet generation failed.
 */
object BCUiTrackingEventOnWalletGenerationFailed : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
