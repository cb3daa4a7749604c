package at.privatra.sdk.bluecodesdk.business.models

/**
 * Page type with a URL that opens in a bottom sheet unless openInBottomSheet is false.
 */
class WebPageTypeQRCodeResult(val url: String, val openInBottomSheet: Boolean = true):
    WebPageType()
