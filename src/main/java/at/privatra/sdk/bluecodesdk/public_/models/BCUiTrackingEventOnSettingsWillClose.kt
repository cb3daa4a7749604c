package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Before the SettingsActivity will be closed.
 */
object BCUiTrackingEventOnSettingsWillClose : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
