package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the `resetSdk` method was called.
 */
object BCUiTrackingEventOnSdkReset : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
