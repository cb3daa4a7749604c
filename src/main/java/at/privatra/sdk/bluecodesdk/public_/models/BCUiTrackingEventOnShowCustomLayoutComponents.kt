package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After `showCustomLayoutComponents` was called on WalletScreen.
 */
object BCUiTrackingEventOnShowCustomLayoutComponents : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
