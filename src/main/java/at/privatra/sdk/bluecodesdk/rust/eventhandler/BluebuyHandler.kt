package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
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
     * Set through init(); the vending machine and payment collectors use it.
     */
    internal lateinit var mainBridge: NativeJsBridge
    /**
     * Assigned only after this handler has handled one of its events. Checkout emissions rely on
     * that having happened first.
     */
    internal lateinit var localBridge: NativeJsBridge

    /**
     * Each flow is collected in its own child coroutine so that one suspended collect cannot block
     * the others. They run until mainCoroutineScope is cancelled.
     */
    init {
        mainCoroutineScope.launch {
            launch {
                blueBuyRepository.vendingMachineOpen.collect {
                    NativeJsBridge.openVendingMachine(
                        mainBridge.bridge,
                        OpenVendingMachineNui(it).toJson()
                    )
                }
            }
            launch {
                blueBuyRepository.vendingMachinePaymentRequest.collect {
                    NativeJsBridge.openVendingMachinePayment(
                        mainBridge.bridge,
                        OpenVendingMachinePaymentNui.fromVendingMachinePaymentRequestDto(it).toJson()
                    )
                }
            }
            launch {
                blueBuyRepository.vendingMachineCheckout.collect {
                    // Checkout goes to the local bridge that last sent a vending machine event,
                    // unlike opening and payment, which go to the main bridge.
                    NativeJsBridge.openVendingMachineCheckout(
                        localBridge.bridge,
                        OpenVendingMachineCheckoutNui.fromVendingMachineCheckoutDto(
                            it.receipt,
                            it.amountFractionDigits
                        ).toJson()
                    )
                }
            }
        }
    }

    override fun init(mainContext: NativeJsBridge) {
        this.mainBridge = mainContext
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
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
                // A missing barcode is passed as an empty string.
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
        // Only an event this handler actually handled replaces the stored local bridge. Events for
        // other handlers leave it unchanged.
        if (result) {
            localBridge = localContext
        }
        return result
    }
}
