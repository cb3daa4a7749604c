package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After `mountCustomLayoutComponents` was called on WalletScreen.
 */
object BCUiTrackingEventOnMountCustomLayoutComponents : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
