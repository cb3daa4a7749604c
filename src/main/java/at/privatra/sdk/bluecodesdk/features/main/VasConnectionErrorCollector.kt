/*
 * On every emission, finds the VasWebViewFragment at vasWebView among MainFragment's child
 * fragments and shows its connection error. The cast throws if that fragment is absent.
 */
package at.privatra.sdk.bluecodesdk.features.main

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.features.webview.vas.VasWebViewFragment
import kotlinx.coroutines.flow.FlowCollector

internal class VasConnectionErrorCollector(
    private val fragment: MainFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        (fragment.childFragmentManager.findFragmentById(R.id.vasWebView) as VasWebViewFragment).showConnectionError()
    }
}
