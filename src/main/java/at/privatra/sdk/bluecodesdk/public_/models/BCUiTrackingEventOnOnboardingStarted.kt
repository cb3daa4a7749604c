package at.privatra.sdk.bluecodesdk.public_.models

/**
 * User started onboarding process.
 */
object BCUiTrackingEventOnOnboardingStarted : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
