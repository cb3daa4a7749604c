/*
 * Loads each non-null URL into the child VasWebViewFragment and unloads it on null. The fragment
 * is looked up again on every emission, so the cast throws if it is absent.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class VasUrlCollector(
    private val fragment: MainFragment,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val vasWebView = fragment.childFragmentManager.findFragmentById(R.id.vasWebView) as VasWebViewFragment
        if (value != null) {
            vasWebView.load(value)
        } else {
            vasWebView.unload()
        }
    }
}
