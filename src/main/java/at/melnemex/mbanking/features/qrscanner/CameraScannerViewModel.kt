/*
 * Builds the scanner state from navigation arguments and turns scanner events into new state
 * snapshots, exposed as a read-only flow. Target bounds and debug frame values are stored as
 * given. Barcode results are filtered by position, size and pattern before they replace
 * scanResult. Plain string results replace it directly.
 */
package at.melnemex.mbanking.features.qrscanner

import at.melnemex.mbanking.destinations.CameraScannerScreenDestination

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import org.slf4j.LoggerFactory

class CameraScannerViewModel(
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  companion object {
    private val log = LoggerFactory.getLogger(CameraScannerViewModel::class.java)
  }

  val args = CameraScannerScreenDestination.argsFrom(savedStateHandle)
  private val state: MutableStateFlow<CameraScannerUiState> =
    MutableStateFlow(
      CameraScannerUiState(
        type = args.type,
        qrCodePattern = args.qrCodePatterns,
        showDebugOverlay = false,
        targetBoundingBox = Rect.Zero,
        scanResult = "",
        barcodeFrameX = 0.dp,
        barcodeFrameY = 0.dp,
        barcodeFrameHeight = 0.dp,
        barcodeFrameWidth = 0.dp,
      ),
    )
  val uiState = state.asStateFlow()

  /**
   * Each branch updates through getAndUpdate, which applies the copy atomically, so calls from the
   * analyzer's background thread do not overwrite each other's fields.
   */
  fun onAction(action: CameraScannerEvent) {
    when (action) {
      is SetTargetRect -> state.getAndUpdate { state ->
        state.copy(targetBoundingBox = action.targetRect)
      }
      is ScanResultEvent -> {
        val result = action.action.data
        when (result) {
          is Barcode -> {
            // A barcode with no bounding box is ignored.
            val boundingBox = result.boundingBox?.let { RectF(it) }
            if (boundingBox != null) {
              val target =
                with(state.value.targetBoundingBox) {
                  // Keeps the width and height but moves the rectangle so its top equals its own
                  // height. For example, a target of left 10, top 50, right 110, bottom 150
                  // becomes 10, 100, 110, 200.
                  RectF(left, top, right, bottom).apply { offsetTo(left, height) }
                }
              // Only accept barcodes inside the target area that cover more than half of it
              if (target.contains(boundingBox) &&
                (
                  boundingBox.height() > (target.height() * .5) &&
                    boundingBox.width() > (target.width() * .5)
                )
              ) {
                // A barcode without a raw value is dropped. Because forEach returns Unit, the
                // elvis branch runs only when qrCodePatterns is null, and then any value is
                // accepted.
                result.rawValue
                  ?.let {
                    // The raw value must contain one of the patterns. An empty list accepts
                    // nothing, and a non-matching value keeps the previous scanResult.
                    args.qrCodePatterns?.let { patterns ->
                      patterns.forEach { pattern ->
                        if (it.contains(pattern)) {
                          state.getAndUpdate { state ->
                            state.copy(scanResult = it)
                          }
                        }
                      }
                    } ?: state.getAndUpdate { state ->
                      state.copy(scanResult = it)
                    }
                  }
              }
            }
          }
          is String -> {
            // Strings bypass the bounding-box and pattern checks.
            state.getAndUpdate { state ->
              state.copy(scanResult = result)
            }
          }
        }
      }
      is SetBarcodeFrame -> {
        state.getAndUpdate { state ->
          state.copy(
            barcodeFrameX = action.x,
            barcodeFrameY = action.y,
            barcodeFrameWidth = action.width,
            barcodeFrameHeight = action.height,
          )
        }
      }
    }
  }
}
