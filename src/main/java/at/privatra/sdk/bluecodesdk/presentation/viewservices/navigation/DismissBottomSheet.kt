/*
 * Asks the navigation service to dismiss the found bottom sheet, allowing state loss.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

object DismissBottomSheet: NavigationRequest()
