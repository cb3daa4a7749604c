package at.privatra.sdk.bluecodesdk.business.models

/**
 * Page type wrapping a URL string for a custom VAS web view.
 */
class WebPageTypeCustomVasWebView(val url:String): WebPageType()
