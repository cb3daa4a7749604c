package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After `unmountCustomLayoutComponents` was called on WalletScreen.
 */
object BCUiTrackingEventOnUnmountCustomLayoutComponents : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
