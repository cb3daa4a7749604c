/*
 * Handles a pending camera permission request for the QR scanner. When the UI state asks for the
 * permission dialog, it clears that flag and then takes one of three paths: it launches the system
 * permission request, marks the scanner to open, or raises the permanently-denied dialog. Every
 * decision reads the uiState snapshot passed in, and every state change goes out through onAction.
 */
package at.melnemex.mbanking.features.splash

import at.melnemex.mbanking.destinations.CameraScannerScreenDestination
import at.melnemex.mbanking.features.qrscanner.CameraScannerType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPermissionsApi::class)
internal class SplashPermissionCoroutine(
    private val uiState: SplashScreenUiState,
    private val onAction: (SplashEvent) -> Unit,
    private val permissionState: PermissionState,
    private val navigator: DestinationsNavigator,
) {

    suspend fun run(scope: CoroutineScope) {
        if (uiState.showCameraPermissionDialog) {
            // Cleared first so the dialog flag is handled once. The uiState fields read below
            // still hold the snapshot from construction.
            onAction(OnShowCameraPermissionDialog(false))

            // The system prompt appears only while permissionAlreadyRequested is false. After
            // that, a missing grant takes the denied path instead.
            if (!uiState.permissionAlreadyRequested && !permissionState.status.isGranted) {
                permissionState.launchPermissionRequest()
            } else {

                if (permissionState.status.isGranted) {
                    onAction(OnOpenQrCodeScanner(true))
                } else {
                    if (permissionState.status == PermissionStatus.Granted) {
                        // When isDebugActive is set the list has two patterns, and otherwise one.
                        val qrCodePatterns = if (uiState.isDebugActive) arrayListOf(
                            "https://teszt-azonnalifizetes.hu/HCT",
                            "https://azonnalifizetes.hu/HCT/"
                        ) else arrayListOf("https://azonnalifizetes.hu/HCT/")
                        navigator.navigate(
                            CameraScannerScreenDestination(
                                type = CameraScannerType.QRCode,
                                qrCodePatterns = qrCodePatterns
                            )
                        )
                    } else {
                        // Reached when the permission was already requested and is still not
                        // granted.
                        onAction(OnShowCameraPermissionPermanentlyDeniedDialog(true))
                    }
                }
            }
        }
    }
}
