/*
 * Navigation request whose model is pushed to the repository before the sheet shows.
 */
package at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation

import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel

class BottomSheetNavigationRequest(val model: BottomSheetModel) : NavigationRequest()
