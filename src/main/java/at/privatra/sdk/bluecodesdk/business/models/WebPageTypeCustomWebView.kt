package at.privatra.sdk.bluecodesdk.business.models

/**
 * Page type wrapping a URL string for a custom web view.
 */
class WebPageTypeCustomWebView(val url:String): WebPageType()
