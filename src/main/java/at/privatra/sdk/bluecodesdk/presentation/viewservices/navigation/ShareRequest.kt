/*
 * Text sent as EXTRA_TEXT with a text/html type through a chooser.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

class ShareRequest(val content: String) : NavigationRequest()
