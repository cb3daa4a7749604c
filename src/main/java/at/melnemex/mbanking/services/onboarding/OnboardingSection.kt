package at.melnemex.mbanking.services.onboarding

/**
 * The sections the onboarding walkthrough can show, one item each.
 */
enum class OnboardingSection {
    SECURITIES,
    PFM,
    AEM,
    AEM_SAVING_ACCOUNT,
    PUSHNOTIFICATION,
    STANDINGORDER,
    PRIVATRA
}
