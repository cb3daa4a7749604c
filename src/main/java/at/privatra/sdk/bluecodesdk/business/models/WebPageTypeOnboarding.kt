package at.privatra.sdk.bluecodesdk.business.models

/**
 * Data-free singleton page type for the onboarding page.
 */
object WebPageTypeOnboarding: WebPageType()
