package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Before the user continues over the welcome view to legal.
 */
object BCUiTrackingEventOnWelcomeViewContinue : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
