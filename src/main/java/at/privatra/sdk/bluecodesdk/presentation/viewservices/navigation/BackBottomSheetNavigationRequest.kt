/*
 * Asks the navigation service to call popBackStack on the bottom sheet it finds.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

object BackBottomSheetNavigationRequest : NavigationRequest()
