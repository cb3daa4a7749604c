/*
 * Public base type for the web view screen: it declares the load, notify and back-navigation
 * contract, and its factory returns the internal implementation.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable
import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

abstract class RustWebViewFragment : Fragment(), WebNavigable {
    abstract fun loadUI(resource: WebViewResourceType, backgroundColor: Int?)
    abstract fun notifyWebView(payload: String)

    companion object {
        fun createInstance(isMainView: Boolean = false): RustWebViewFragment {
            return RustWebViewFragmentImpl.createInstance(isMainView)
        }
    }
}
