/*
 * Turns each BluebuyRepository event into the matching NativeJsBridge call, converting the event's
 * vending machine, payment or error data to JSON first. As a FlowCollector, emit runs once for
 * each event of the flow it collects. The target bridge is read from the handler again for every
 * event, so a local bridge set or cleared between events affects only later events. Event types
 * without a branch fall into the else branch and are dropped with no bridge call.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.bluebuy.BluebuyRepository
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachinePaymentResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toPaymentDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles bluebuy events emitted by the BluebuyRepository
 *
 * Each event is forwarded to the local bridge of the handler, or to its
 * main bridge when no local bridge is set.
 */
internal class BluebuyEventCollector(
    private val handler: BluebuyHandler,
) : FlowCollector<BluebuyRepository.Event> {
    override suspend fun emit(it: BluebuyRepository.Event) {
        when (it) {
            is BluebuyRepository.Event.DidFindVendingMachine -> {
                // If toDto returns null, the event is dropped and JavaScript gets no notice. Only
                // the device part of the DTO is sent here, while the connect branch below sends
                // the whole DTO.
                val vendingMachine = it.vendingMachine.toDto() ?: return
                NativeJsBridge.didFindVendingMachine(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                    vendingMachine.device.toJson(),
                )
            }

            is BluebuyRepository.Event.DidConnectToVendingMachine -> {
                val vendingMachine = it.vendingMachine.toDto() ?: return
                NativeJsBridge.didConnectToVendingMachine(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                    vendingMachine.toJson(),
                )
            }

            // This event carries no data, so it is matched by equality rather than by an is check.
            BluebuyRepository.Event.DidDisconnectFromVendingMachine -> {
                NativeJsBridge.didDisconnectFromVendingMachine(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                )
            }

            is BluebuyRepository.Event.DidReceiveVendingMachinePaymentRequest -> {
                NativeJsBridge.didReceiveVendingMachinePaymentRequest(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                    it
                        .vendingMachine
                        .toPaymentDto()
                        .toJson(),
                )
            }

            is BluebuyRepository.Event.DidReceiveVendingMachinePaymentResult -> {
                // The payment result is sent with only its error field, wrapped in a new DTO.
                NativeJsBridge.didReceiveVendingMachinePaymentResult(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                    VendingMachinePaymentResultDto(it.error).toJson(),
                )
            }

            is BluebuyRepository.Event.DidReceiveVendingMachineError -> {
                // The error is reported before the host config is sent, so JavaScript sees the
                // error first.
                NativeJsBridge.didReceiveVendingMachineError(
                    (handler.localBridge ?: handler.mainBridge).bridge,
                    it.error.toDto().toJson(),
                )
                // In case of the error being BLUETOOTH_DISABLED, we call setSdkHostConfig here.
                if (it.error == VendingMachineErrorTypes.BLUETOOTH_DISABLED) {
                    // The bridge is chosen again here the same way, so both calls go to the same
                    // bridge unless the handler's local bridge changes between them.
                    NativeJsBridge.setSdkHostConfig(
                        (handler.localBridge ?: handler.mainBridge).bridge,
                        handler.wrapper.sdkHostConfig.toJson(),
                    )
                }
            }

            else -> {}
        }
    }
}
