package at.privatra.sdk.bluecodesdk.business.models

/**
 * Page type that carries a card reference string for continued onboarding.
 */
class WebPageTypeContinueOnboarding(val cardReference: String): WebPageType()
