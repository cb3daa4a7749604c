/*
 * Routes each value from one of the fragment's flows to the matching fragment state or web view
 * call, so one class can serve every flow. Each case casts the value to the type it expects, so a
 * collector attached to a flow of another type fails with a ClassCastException.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import android.location.Location

import kotlinx.coroutines.flow.FlowCollector

// Forwards values from the fragment's observed flows; caseIndex selects which flow this collector handles.
internal class VasEventCollector(
    private val fragment: VasWebViewFragmentImpl,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> fragment._isNavigationBarVisible.value = value as Boolean
            1 -> {
                val offline = value as Boolean
                // Offline changes are ignored until the VAS is mounted; coming back online reloads
                // the current URL, and nothing happens if there is none.
                if (fragment.uiStateRepository.vasMounted.value) {
                    if (offline) {
                        fragment.showConnectionError()
                    } else {
                        fragment.currentUrl?.let { url -> fragment.load(url) }
                    }
                }
            }
            2 -> fragment.binding.webView.sendTrackingEvent(value as String)
            3 -> fragment.binding.webView.sendIsFullscreen(value as Boolean)
            4 -> fragment.binding.webView.sendVasAssertionResult(value as String?)
            5 -> fragment.binding.webView.setLocation(value as Location)
            6 -> fragment.binding.webView.sendCanPay(value as Boolean)
            // The emitted value is not read here; any emission sends the locked signal.
            7 -> fragment.binding.webView.sendSdkLocked()
            8 -> fragment.binding.webView.sendVasDeepLink(value as String)
            else -> fragment.setCurrentCardId(value as String)
        }
    }
}
