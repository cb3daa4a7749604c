/*
 * Holds the scan screen's state and turns scan results and button presses into repository actions.
 * The fragment first sets permissionService, which computes the camera-permission flag, and
 * codeScannedCallback. After that, scanCallback forwards each newly decoded text to the callback
 * and asks uiStateRepository to close the bottom sheet. Cancel and Bluetooth presses arrive
 * through shared flows that init collects in viewModelScope until the view model is cleared.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.Manifest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class BCUiScanViewModel(
    private val uiStateRepository: UiStateRepository,
    @JvmField internal val bridgeEventHandler: BridgeEventHandler,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    var permissionService: PermissionService? = null
        set(value) {
            field = value

            // Camera permission is read only when the service is set, and a null service counts as
            // not granted. A permission granted later is not seen until this setter runs again.
            _permissionsGranted.value = value?.isPermissionGranted(permission = Manifest.permission.CAMERA) ?: false
        }

    var codeScannedCallback: ((scannedString: String) -> Unit)? = null

    internal val _permissionsGranted = MutableStateFlow(false)

    /**
     * These shared flows have no replay and no buffer. emit suspends until every current collector
     * has taken the value, and a value emitted while there are no collectors is dropped.
     */
    val cancelPressed = MutableSharedFlow<Unit>()

    val bluetoothPressed = MutableSharedFlow<Unit>()

    val onPause = MutableSharedFlow<Unit>()

    val onResume = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            cancelPressed.collect(CancelPressedCollector(uiStateRepository))
        }

        viewModelScope.launch {
            ScanViewModelCollector(this@BCUiScanViewModel, 0)(this)
        }

        viewModelScope.launch {
            bluetoothPressed.collect(BluetoothPressedCollector(this@BCUiScanViewModel))
        }
    }

    /** Receives the scan results of the barcode view */
    val scanCallback: BarcodeCallback = object : BarcodeCallback {

        // Only the last decoded text is kept. A, A therefore gives one callback, while A, B, A
        // gives three. The value lasts as long as the view model, so it outlives a recreated view.
        var lastResult: String? = null

        override fun barcodeResult(result: BarcodeResult?) {

            if (result == null) {
                return
            }
            val scanned = result.result.text
            if (scanned == null || scanned == lastResult) {
                // ignore duplicates as continuous scan is active, don't close, don't update the ui
                return
            }
            lastResult = scanned
            Timber.d("Scanned qrcode $scanned")
            codeScannedCallback?.invoke(scanned)
            // After the code is reported, a close-bottom-sheet action is emitted in a coroutine,
            // because emit suspends.
            viewModelScope.launch {
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            // intentionally left empty
        }
    }

    val permissionsGranted: Boolean
        get() = _permissionsGranted.value

    val showBlueBuy: Boolean
        get() =  settingsRepository.config.enableBlueBuy
}
