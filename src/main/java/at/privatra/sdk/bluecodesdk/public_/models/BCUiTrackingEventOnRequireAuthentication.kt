package at.privatra.sdk.bluecodesdk.public_.models

/**
 * When `keyAuthRequest` callback is called.
 */
object BCUiTrackingEventOnRequireAuthentication : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
