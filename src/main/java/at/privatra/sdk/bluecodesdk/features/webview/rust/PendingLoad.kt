package at.privatra.sdk.bluecodesdk.features.webview.rust

import at.privatra.sdk.bluecodesdk.rust.models.WebViewResourceType

/**
 * The last loadUI request of a rust web view fragment, kept so it can be repeated once the view
 * exists.
 */
internal data class PendingLoad(
    val resourceType: WebViewResourceType,
    val backgroundColor: Int?,
)
