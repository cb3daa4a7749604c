/*
 * Runnable whose kind picks one bridge action: 0 invokes clearHistory, 1 allows resuming
 * onboarding, 2 closes, and any other value forbids resuming.
 */
package at.privatra.sdk.bluecodesdk.features.webview.onboarding

class JSBridgeCallbackTask(private val bridge: OnboardingWebViewJSBridge, private val kind: Int) : Runnable{
    override fun run() {
        // kind selects which bridge callback is forwarded
        when (kind) {
            0 -> bridge.clearHistory?.invoke()
            1 -> bridge.callback?.onAllowResumeOnboarding(true)
            2 -> bridge.callback?.onClose()
            else -> bridge.callback?.onAllowResumeOnboarding(false)
        }
    }
}
