/*
 * Forwards Bluetooth manager and vending machine callbacks to the repository's single event flow.
 * It registers itself as the manager callback at construction, and as the connection and product
 * callback on each discovered machine, so every machine callback comes back here. Callbacks are
 * not suspending, so they launch coroutines in the injected scope to emit events. clearConnection
 * resets the machine list and the active machine, and it runs before each scan, after a disconnect
 * and after a product drop.
 */
package at.privatra.sdk.bluecodesdk.business.bluebuy

import at.privatra.sdk.bluecodesdk.business.models.BCUiBluetoothNotAvailableError
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.rust.dtos.VendingMachineErrorTypes
import at.privatra.sdk.bluetooth.BCBluetoothManager
import at.privatra.sdk.bluetooth.BCVendingMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BluebuyRepositoryImpl(
    private val bluetoothManager: BCBluetoothManager, private val coroutineScope: CoroutineScope,
) : BluebuyRepository, BCBluetoothManager.BCBluetoothManagerCallback, BCVendingMachine.BCVendingMachineConnectionCallback,
        BCVendingMachine.BCVendingMachineProductCallback, KoinComponent {

    /**
     * With default MutableSharedFlow settings there is no replay and no buffer. Events emitted
     * while nobody collects are lost, and each emit suspends until current collectors have taken
     * it.
     */
    internal val _event = MutableSharedFlow<BluebuyRepository.Event>()
    override val event: Flow<BluebuyRepository.Event> = _event

    internal var vendingMachines: List<BCVendingMachine> = emptyList()
    internal val connectedVendingMachine = MutableStateFlow<BCVendingMachine?>(null)

    init {
        bluetoothManager.setCallback(this)
    }

    override fun didFindVendingMachine(vendingMachine: BCVendingMachine) {
        // A new machine gets both callbacks before it is stored, and an event is emitted only the
        // first time it appears. contains uses equals, so a repeat report of an equal machine is
        // ignored.
        vendingMachine?.let {
            val mutableMachines = vendingMachines.toMutableList()
            if (!mutableMachines.contains(it)) {
                it.setConnectionCallback(this)
                it.setProductCallback(this)
                mutableMachines.add(it)
                vendingMachines = mutableMachines
                coroutineScope.launch {
                    emitMachineFound(vendingMachine = it)
                }
            }
        }
    }

    override fun onBluetoothPermissionMissing(missingPermissions: Array<String>) {
        coroutineScope.launch {
            emitBluetoothDisabled()
        }
    }

    override fun didFinishScanForVendingMachines(vendingMachines: List<BCVendingMachine>, error: Exception?) {
        // Replaces the collected list with the final scan result, skips nulls and registers
        // callbacks on each machine, including machines already registered in
        // didFindVendingMachine.
        vendingMachines?.filterNotNull()?.let { machines ->
            machines.forEach {
                it.setConnectionCallback(this)
                it.setProductCallback(this)
            }
            this.vendingMachines = machines
        }
    }

    override fun didConnect(vendingMachine: BCVendingMachine, error: Exception?) {
        coroutineScope.launch {
            emitConnectionResult(vendingMachine = vendingMachine, error = error)
        }
    }

    override fun didDisconnect(
        vendingMachine: BCVendingMachine,
        error: Exception?
    ) {
        // Only a disconnect that carries an error emits an error event. The connection is cleared
        // either way.
        error?.let {
            if (vendingMachine != null) {
                coroutineScope.launch {
                    emitErrorEvent(error = VendingMachineErrorTypes.PAYMENT_FAILED)
                }
            } else {
                coroutineScope.launch {
                    emitErrorEvent(error = VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED)
                }
            }
        }
        clearConnection()
    }

    override fun requestPayment(vendingMachine: BCVendingMachine, error: Exception?) {
        coroutineScope.launch {
            emitPaymentOutcome(vendingMachine = vendingMachine, error = error)
        }
    }

    override fun didDropProduct(
        vendingMachine: BCVendingMachine,
        error: Exception?
    ) {
        // The emission is launched before the connection is cleared, but the coroutine may run
        // after the state is already reset.
        coroutineScope.launch {
            emitPaymentResult(error = error)
        }
        clearConnection()
    }

    override suspend fun disconnect() {
        connectedVendingMachine.value?.disconnect()
    }

    override suspend fun stopScanForVendingMachines() {
        bluetoothManager.stopScanForVendingMachines()
    }

    override suspend fun startScanForVendingMachines() {
        // Clearing first drops machines from earlier scans, so machines found again are reported
        // as new.
        if (bluetoothManager.hardwareSupportsBluetooth()) {
            clearConnection()
            bluetoothManager.startScanForVendingMachines()
        } else {
            throw BCUiBluetoothNotAvailableError
        }
    }

    override suspend fun connect(ssid: String, barcode: String) {
        // The suspend caller waits while connecting runs on the IO dispatcher. The barcode is
        // passed as the connect code.
        withContext(Dispatchers.IO) {
            connectVendingMachine(connectCode = barcode, ssid = ssid)
        }
    }

    override suspend fun didSelectProduct(productId: String) {
        val vendingMachine = connectedVendingMachine.value
        // Unknown product or no connected machine is reported as a connection error
        vendingMachine?.products?.firstOrNull { it?.uniqueId.toString() == productId }?.let {
            vendingMachine.didSelectProduct(it)
        } ?: _event.emit(BluebuyRepository.Event.DidReceiveVendingMachineError(VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED))
    }

    override fun approvePayment(barcode: String) {
        connectedVendingMachine.value?.let {
            // Finalizes the payment with the connected machine's own token together with the
            // supplied barcode.
            it.finalizePayment(it.token, barcode)
        } ?: coroutineScope.launch {
            _event.emit(BluebuyRepository.Event.DidReceiveVendingMachineError(VendingMachineErrorTypes.BLUETOOTH_CONNECTION_FAILED))
        }
    }

    override fun cancelPayment() {
        // Runs on IO in the repository's scope, so the caller returns at once. The cancellation is
        // sent before the disconnect request.
        coroutineScope.launch(Dispatchers.IO) {
            connectedVendingMachine.value?.cancelPayment()
            connectedVendingMachine.value?.disconnect()
        }
    }

    private fun clearConnection() {
        // A connection result with a null machine is emitted only if a machine was connected, so
        // repeated clears add no extra events.
        connectedVendingMachine.value?.let {
            coroutineScope.launch {
                emitConnectionResult(vendingMachine = null, error = null)
            }
        }
        connectedVendingMachine.value = null
        vendingMachines = emptyList()
    }
}
