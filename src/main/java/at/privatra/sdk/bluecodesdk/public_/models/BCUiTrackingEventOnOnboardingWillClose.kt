package at.privatra.sdk.bluecodesdk.public_.models

/**
 * Before the OnBoardingActivity will be closed.
 */
object BCUiTrackingEventOnOnboardingWillClose : BCUiTrackingEvent(eventType = BCUiEventType.ALL)
