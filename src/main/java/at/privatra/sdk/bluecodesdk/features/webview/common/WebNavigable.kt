package at.privatra.sdk.bluecodesdk.features.webview.common

/**
 * A screen that can step back inside its own web view. navigateBack returns true when it went back
 * a page, and false when there was nothing to go back to, so the caller may close it instead.
 */
interface WebNavigable {
    fun navigateBack(): Boolean
}
