package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After payment unlock attempt was successful on a WaitForReleaseScreen.
 */
object BCUiTrackingEventOnUnlockSuccessful : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
