package at.privatra.sdk.bluecodesdk.public_.models

/**
 * After the OnBoardingActivity has been closed.
 */
object BCUiTrackingEventOnOnboardingDidClose : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
