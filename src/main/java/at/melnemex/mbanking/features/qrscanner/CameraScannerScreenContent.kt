/*
 * Builds the camera scanner screen from the view model's state. It collects the UI state,
 * remembers an ML Kit analyzer whose output goes to the view model's action handler, and sets the
 * app bar title once. It renders the scanner only while camera permission is granted. When the
 * state holds a non-empty scan result, the screen navigates back with that string as its result.
 */
package at.melnemex.mbanking.features.qrscanner

import androidx.compose.ui.res.stringResource
import at.melnemex.mbanking.R
import android.Manifest
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.main.ComposeLocals.LocalAppBarState as LocalTopbarState
import at.melnemex.mbanking.ui.component.containers.BaseContainerNonScrollable
import at.melnemex.mbanking.ui.states.AppBarState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.ramcosta.composedestinations.result.ResultBackNavigator

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraScannerScreenContent(
    activity: ComposeScreensContainerActivity,
    viewModel: CameraScannerViewModel,
    navigator: ResultBackNavigator<String>,
) {
    val appBarState = LocalTopbarState.current
    val uiState by viewModel.uiState.collectAsState()

    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    val density = LocalDensity.current

    // The current scanner type and screen density go into the analyzer, and its detections reach
    // the view model through onAction.
    val analyzer: MlKitAnalyzer = rememberAnalyzer(
        activity,
        type = uiState.type,
        localDensity = density,
        onAction = viewModel::onAction,
    )

    // Keyed on Unit, so the title is set once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        appBarState.value = AppBarState({ stringResource(R.string.actionbar_title_qr_transfer) })
    }

    // This reruns each time scanResult changes, and the empty check keeps the initial empty value
    // from navigating back.
    LaunchedEffect(uiState.scanResult) {
        if (uiState.scanResult.isNotEmpty()) {
            navigator.navigateBack(uiState.scanResult)
        }
    }

    when {
        // There is no other branch, so nothing is shown until permission is granted, and this
        // function never requests it.
        cameraPermissionState.status.isGranted -> {
            BaseContainerNonScrollable {
                CameraScannerContent(
                    Modifier,
                    uiState.type,
                    analyzer,
                    uiState.showDebugOverlay,
                    uiState.barcodeFrameX,
                    uiState.barcodeFrameY,
                    uiState.barcodeFrameWidth,
                    uiState.barcodeFrameHeight,
                    viewModel::onAction,
                )
            }
        }
    }
}
