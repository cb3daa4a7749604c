package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Before the SettingsActivity will be opened.
 */
object BCUiTrackingEventOnSettingsWillOpen : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
