package at.privatra.sdk.bluecodesdk.features.webview.onboarding

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * Adds the onboarding resume decision to the common web view callbacks.
 */
interface OnboardingWebViewCallback : CommonWebViewCallback {

    /**
     * Called when the page allows or denies resuming the onboarding.
     * @param isResumeAllowed whether the onboarding may be resumed
     */
    fun onAllowResumeOnboarding(isResumeAllowed: Boolean)
}
