/*
 * Takes a new cards height, converts it with toDpi, reports it to the main bridge as the CARDS
 * layout position and stores it as the header view height.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.LayoutComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.LayoutPositionDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toDpi
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

object CardsHeightHandler : (Int) -> Unit {
    override fun invoke(height: Int) {
        // The main bridge is looked up from DependencyProvider on every call instead of being
        // held.
        val bridge = DependencyProvider.bridgeEventHandler.mainBridge
        NativeJsBridge.setComponentLayoutPosition(bridge.bridge, LayoutPositionDto(LayoutComponent.CARDS, height.toDpi).toJson())
        // The header height gets the same converted value that was sent to the bridge.
        DependencyProvider.uiStateRepository.headerViewHeight.value = height.toDpi
    }
}
