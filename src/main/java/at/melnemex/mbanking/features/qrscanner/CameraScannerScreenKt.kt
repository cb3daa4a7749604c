/*
 * Shows a live back-camera preview with an image analyzer attached and a target overlay chosen by
 * scanner type. CameraScannerScreen only passes the activity, view model and navigator into
 * BaseScreen's content. CameraScannerContent creates one camera controller and one preview view
 * per composition and attaches the analyzer once. It reports the overlay's on-screen bounds
 * through onAction as SetTargetRect, so the view model can judge where detected codes lie.
 */
package at.melnemex.mbanking.features.qrscanner

import androidx.camera.core.CameraSelector
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import at.melnemex.mbanking.ui.component.camera.CameraScannerDebugOverlay
import at.melnemex.mbanking.ui.component.camera.IBANTargetOverlay
import at.melnemex.mbanking.ui.component.camera.QRCodeTargetOverlay
import at.melnemex.mbanking.ui.component.containers.BaseScreen
import com.ramcosta.composedestinations.result.ResultBackNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

@Composable
fun CameraScannerScreen(
  viewModel: CameraScannerViewModel = hiltViewModel(),
  navigator: ResultBackNavigator<String>
) =
  BaseScreen(
    "Camera Scanner Screen",
  ) { activity, _ ->
    CameraScannerScreenContent(activity, viewModel, navigator)
  }

@Composable
fun CameraScannerContent(
  modifier: Modifier,
  type: CameraScannerType,
  analyzer: MlKitAnalyzer,
  enabled: Boolean,
  frameWidth: Dp,
  frameHeight: Dp,
  offsetX: Dp,
  offsetY: Dp,
  onAction: (CameraScannerEvent) -> Unit,
) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // Remembered so that recomposition does not create and bind a second controller. From creation,
  // it follows the lifecycleOwner's lifecycle.
  val controller =
    remember {
      LifecycleCameraController(context).apply {
        bindToLifecycle(lifecycleOwner)
        cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
      }
    }
  val view =
    remember {
      PreviewView(context).apply {
        setController(controller)
      }
    }

  // Keyed on the remembered view, so this runs once each time the composable enters composition.
  // The analyzer runs on the Default dispatcher's threads, off the main thread. An analyzer passed
  // in on a later recomposition is not attached.
  LaunchedEffect(view) {
    controller.setImageAnalysisAnalyzer(Dispatchers.Default.asExecutor(), analyzer)
  }

  Box(
    modifier = Modifier,
    contentAlignment = Alignment.TopStart,
  ) {
    AndroidView(
      factory = { view },
      modifier = Modifier.fillMaxSize(),
    )
    when (type) {
      // boundsInRoot converts the overlay's layout coordinates into root-relative pixels before
      // they become the target rectangle.
      CameraScannerType.QRCode -> QRCodeTargetOverlay(onAction = { onAction(SetTargetRect(it.boundsInRoot())) })
      CameraScannerType.IBAN -> IBANTargetOverlay(onAction = { onAction(SetTargetRect(it.boundsInRoot())) })
    }

    CameraScannerDebugOverlay(enabled, frameWidth, frameHeight, offsetX, offsetY)
  }
}
