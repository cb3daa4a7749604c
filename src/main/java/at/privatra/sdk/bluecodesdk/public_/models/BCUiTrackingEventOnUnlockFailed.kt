package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After payment unlock attempt failed on a WaitForReleaseScreen.
 */
object BCUiTrackingEventOnUnlockFailed : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
