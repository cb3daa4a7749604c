/*
 * Routes vending-machine events from the bridge to the Bluebuy repository and records which bridge
 * sent them. On construction the handler launches a UiStateLaunchBlock that receives this handler.
 * Repository events are sent to the bridge fields. handle() returns true for the seven
 * vending-machine events and false for others.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateLaunchBlock
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BluebuyHandler(
    internal val blueBuyRepository: BluebuyRepository,
    internal val wrapper: BCWrapper,
    mainCoroutineScope: CoroutineScope
) : EventHandler {

    /**
     * Set through init(); the repository's events go to it while no local bridge is set.
     */
    internal lateinit var mainBridge: NativeJsBridge
    /**
     * Assigned only after this handler has handled one of its events. Until then the repository's
     * events go to the main bridge.
     */
    internal var localBridge: NativeJsBridge? = null

    /**
     * The repository's events are forwarded to the bridges until mainCoroutineScope is cancelled.
     */
    init {
        mainCoroutineScope.launch {
            UiStateLaunchBlock(this@BluebuyHandler, 5).run()
        }
    }

    /**
     * This must run before mainBridge is first read, because reading a lateinit property that has
     * not been assigned throws UninitializedPropertyAccessException.
     */
    override fun init(mainContext: NativeJsBridge) {
        this.mainBridge = mainContext
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        // The when yields a flag instead of returning early, so the localBridge update below runs
        // for every handled event.
        val result = when (event) {
            is BridgeEvent.StartScanForVendingMachine -> {
                blueBuyRepository.startScanForVendingMachines()
                true
            }

            is BridgeEvent.StopScanForVendingMachine -> {
                blueBuyRepository.stopScanForVendingMachines()
                true
            }

            is BridgeEvent.ConnectToVendingMachine -> {
                // A missing barcode is passed as an empty string, so connect always receives a
                // non-null value.
                blueBuyRepository.connect(event.payload.ssid, event.payload.barcode ?: "")
                true
            }

            is BridgeEvent.DisconnectFromVendingMachine -> {
                blueBuyRepository.disconnect()
                true
            }

            is BridgeEvent.DidSelectProductFromVendingMachine -> {
                blueBuyRepository.didSelectProduct(
                    event.payload.uniqueId
                )
                true
            }

            is BridgeEvent.CancelVendingMachinePayment -> {
                blueBuyRepository.cancelPayment()
                true
            }

            is BridgeEvent.ApproveVendingMachinePayment -> {
                blueBuyRepository.approvePayment(
                    event.payload.barcode
                )
                true
            }

            else -> false
        }
        if (result) {
            // Each handled event replaces localBridge with the sender's bridge, so repository
            // output follows the bridge that sent the most recent vending-machine event. Unhandled
            // events leave it unchanged.
            localBridge = localContext
        }
        return result
    }
}
