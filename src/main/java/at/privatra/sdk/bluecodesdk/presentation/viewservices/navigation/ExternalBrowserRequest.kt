/*
 * URL opened through an ACTION_VIEW intent; a failure to start it is logged.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

class ExternalBrowserRequest(val url: String):NavigationRequest()
