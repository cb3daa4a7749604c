/*
 * URI string handed to the dialer through an ACTION_DIAL intent.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

class PhoneRequest(val url: String) : NavigationRequest()
