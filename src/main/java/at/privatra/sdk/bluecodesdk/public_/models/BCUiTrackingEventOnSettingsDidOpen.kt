package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the SettingsActivity has been opened.
 */
object BCUiTrackingEventOnSettingsDidOpen : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
