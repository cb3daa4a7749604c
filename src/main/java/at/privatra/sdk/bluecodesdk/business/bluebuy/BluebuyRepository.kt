/*
 * Defines the contract for scanning for, connecting to and paying at Bluetooth vending machines.
 * Outcomes arrive as Event values on one flow, not as return values.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCVendingMachine
import kotlinx.coroutines.flow.Flow

interface BluebuyRepository {

    val event: Flow<Event>

    suspend fun startScanForVendingMachines()

    suspend fun stopScanForVendingMachines()

    suspend fun connect(ssid: String, barcode: String)

    suspend fun disconnect()

    suspend fun didSelectProduct(productId: String)

    /**
     * approvePayment and cancelPayment are plain functions, unlike the other operations, so
     * callers need no coroutine to invoke them.
     */
    fun approvePayment(barcode: String)

    fun cancelPayment()

    sealed class Event {
        class DidFindVendingMachine(val vendingMachine: BCVendingMachine) : Event()
        class DidConnectToVendingMachine(val vendingMachine: BCVendingMachine) : Event()
        class DidReceiveVendingMachinePaymentRequest(val vendingMachine: BCVendingMachine) : Event()
        // The error is nullable here, unlike in DidReceiveVendingMachineError, so a result can
        // arrive with no error attached.
        class DidReceiveVendingMachinePaymentResult(val error: VendingMachineErrorTypes?) : Event()
        class DidReceiveVendingMachineError(val error: VendingMachineErrorTypes) : Event()
        object DidDisconnectFromVendingMachine : Event()
    }
}
