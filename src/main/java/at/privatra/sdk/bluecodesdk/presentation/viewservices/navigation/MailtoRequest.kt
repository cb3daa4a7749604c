/*
 * URI string opened through ACTION_VIEW; a failure to start it is not caught.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

class MailtoRequest(val url: String) : NavigationRequest()
