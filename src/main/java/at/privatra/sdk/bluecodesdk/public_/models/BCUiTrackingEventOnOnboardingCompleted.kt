package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After an user completed the onboarding process successfully.
 */
class BCUiTrackingEventOnOnboardingCompleted(val contractId: String) : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
