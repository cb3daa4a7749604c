package at.privatra.sdk.token

/**
 * Defines the action on a tutorial page button.
 */
enum class BCTutorialButtonAction(val value: String) {
    /**
     * Converted from the DTO enum by constant name, not by value.
     */
    EXTERNAL_BROWSER("externalBrowser"),
    INTERNAL_BROWSER("internalBrowser"),
    SKIP("skip"),
    CONTINUE("continueTutorial"),
    ONBOARDING("onboarding"),
    RESTART("restart")
}
