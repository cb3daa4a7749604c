package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the user has accepted the legal view (click on "Continue" button).
 */
object BCUiTrackingEventOnLegalViewAccepted : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
