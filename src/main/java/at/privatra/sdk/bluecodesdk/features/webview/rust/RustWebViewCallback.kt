package at.privatra.sdk.bluecodesdk.features.webview.rust

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

/**
 * The rust web view's callback: the common web view callbacks plus the raw events that the page
 * posts through the JS bridge.
 */
interface RustWebViewCallback : CommonWebViewCallback {
    fun onWebViewEvent(payload: String)
}
