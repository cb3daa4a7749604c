package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the SettingsActivity has been closed.
 */
object BCUiTrackingEventOnSettingsDidClose : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
